/*
 * Adapts a GoogleMap to the MapController interface. clear resets the map to a normal, largely
 * fixed view where only zoom gestures and zoom controls work, and addMarker places a marker and
 * centres the camera on it. Marker clicks are consumed, so the map does not move or open an info
 * window.
 */
package unnamed

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class GoogleMapView(private val googleMap: GoogleMap) : MapController {

    override fun clear() {
        with(googleMap) {
            mapType = GoogleMap.MAP_TYPE_NORMAL
            isBuildingsEnabled = true
            with(uiSettings) {
                isRotateGesturesEnabled = false
                isScrollGesturesEnabled = false
                isZoomControlsEnabled = true
                isZoomGesturesEnabled = true
                isTiltGesturesEnabled = false
                isCompassEnabled = false
                isMyLocationButtonEnabled = false
                isIndoorLevelPickerEnabled = false
            }
            setOnMarkerClickListener { marker: Marker ->
                onMarkerClick(marker)
            }
        }
    }

    override fun addMarker(latLng: MapLocation, markerOptions: SelectionListener): Removable {
        val mMarker: Marker
        with(googleMap) {
            // markerOptions must be a MapMarkerBuilder, or the cast throws ClassCastException.
            mMarker = addMarker((markerOptions as MapMarkerBuilder).markerOptions)!!
            // The zoom is applied before the move, so the camera ends at level 15 over the
            // marker's position.
            moveCamera(CameraUpdateFactory.zoomTo(15f))
            moveCamera(CameraUpdateFactory.newLatLng(latLng.toLatLng()))
        }
        return GoogleMapMarker(mMarker)
    }

    private fun onMarkerClick(marker: Marker): Boolean {
        //return true to prevent Google map from going through its normal map behavior
        //i.e. centering the map to the new marker and showing an info window
        return true
    }
}
