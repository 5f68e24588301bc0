package unnamed

import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment

/**
 * Host [Fragment] that holds a [SupportMapFragment] and exposes its Google Map through [GoogleMapView].
 */
class MapHostFragment : Fragment(), FragmentHolder {

    override fun get() = mapFragment

    /**
     * Set a [ChangeListener2] on the Google map, notified once the underlying map is ready.
     *
     * The [callback] will be called with the view associated to the Google map.
     */
    override fun setListener(callback: ChangeListener2) {
        // Each call registers its own callback, so every listener is notified once the map is
        // ready.
        mapFragment.getMapAsync { map ->
            notifyMapReady(callback, map)
        }
    }

    /**
     * A single instance per host, returned by get() every time.
     */
    private val mapFragment = SupportMapFragment.newInstance()

    private fun notifyMapReady(callback: ChangeListener2, map: GoogleMap) =
        callback.onChanged(
                GoogleMapView(map)
                )
}
