/*
 * Builds up one MarkerOptions from selection callbacks: a chosen location sets its position, a
 * text change its title and an index change its icon colour. Each call overwrites the earlier
 * value of that field.
 */
package unnamed

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Builds the [MarkerOptions] of a map marker
 */
class MapMarkerBuilder : SelectionListener {
    /**
     * Mutated in place by every callback, so readers see the latest values.
     */
    val markerOptions = MarkerOptions()

    override fun onItemSelected(position: MapLocation) {
        markerOptions.position(position.toLatLng())
    }

    override fun onTextChanged(title: String) {
        markerOptions.title(title)
    }

    override fun onIndexChanged(i: Int) {
        // The index is turned into a hue by HueConverter, and the default marker is tinted with
        // that hue.
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(HueConverter.fromIndex(i).value))
    }
}
