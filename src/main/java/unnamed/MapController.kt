/*
 * Declares marker addition, which returns a Removable per marker, and a clear operation.
 */
package unnamed

interface MapController {
    fun addMarker(
        latLng: MapLocation,
        markerOptions: SelectionListener
    ): Removable
    fun clear()
}
