/*
 * Holds a merchant's name, address and optional coordinates; toMapLocation returns null when there
 * are no coordinates.
 */
package unnamed

data class MapDetails(
    val merchantName: String,
    val merchantAddress: String,
    val coordinates: MapCoordinates?
) {
    fun toMapLocation(): MapLocation? = coordinates?.let { coords ->
        MapLocation(coords.latitude, coords.longitude)
    }
}
