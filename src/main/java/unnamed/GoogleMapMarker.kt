package unnamed

import com.google.android.gms.maps.model.Marker

/**
 * A marker added to the Google map; removing it takes it off the map.
 */
class GoogleMapMarker(private val marker: Marker) : Removable {
    override fun remove() = marker.remove()
}
