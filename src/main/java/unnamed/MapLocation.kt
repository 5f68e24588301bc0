/*
 * Pairs a latitude with a longitude as one value with data-class equality.
 */
package unnamed

data class MapLocation(
    val latitude: Double,
    val longitude: Double
)
