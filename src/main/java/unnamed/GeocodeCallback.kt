/*
 * Receives asynchronous geocoder results on API 33 and up and always completes the Single with
 * success, never with an error. The first address's coordinates replace the holder. With no
 * addresses or on error, the holder given at construction is emitted.
 */
package unnamed

import android.location.Address
import android.location.Geocoder
import androidx.annotation.RequiresApi
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.Single

@RequiresApi(33)
internal class GeocodeCallback(
    private val emitter: SingleEmitter<Optional<MapLocation>>,
    private var holder: Optional<MapLocation>
) : Geocoder.GeocodeListener {
    override fun onGeocode(addresses: MutableList<Address>) {
        addresses.firstOrNull()?.let { address ->
            holder = Optional(
                MapLocation(
                    latitude = address.latitude,
                    longitude = address.longitude
                )
            )
        }
        emitter.onSuccess(holder)
    }

    override fun onError(errorMessage: String?) {
        emitter.onSuccess(holder)
    }
}
