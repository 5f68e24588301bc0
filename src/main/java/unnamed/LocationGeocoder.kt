/*
 * Resolves an address to coordinates wrapped in Optional. It uses the listener-based Geocoder API
 * on API 33 and up and the blocking API below that. Any geocoder error becomes an empty Optional.
 * The resulting Single is then registered with the resource registry under a key built from the
 * address.
 */
package unnamed

import android.content.Context
import android.location.Geocoder
import android.os.Build
import androidx.annotation.RequiresApi
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

class LocationGeocoder(
    private val cacheManager: ResourceRegistry,
    private val context: Context
) {

    private fun Single<Optional<MapLocation>>.withGeocodeCache(address: String?): Single<Optional<MapLocation>> {
        // A null address and the empty address produce the same key.
        val cacheKey = GeocodeCacheKey(address.orEmpty())

        return cacheManager.registerProvider(cacheKey, this)
    }

    fun getCoordinates(address: String?): Single<Optional<MapLocation>> =
        (if (Build.VERSION.SDK_INT >= 33) {
            geocodeWithCallback(address)
        } else {
            geocodeLegacy(address)
        })
            .onErrorReturnItem(Optional(null))
            .withGeocodeCache(address)

    @RequiresApi(33)
    private fun geocodeWithCallback(locationName: String?): Single<Optional<MapLocation>> = Single.create { emitter ->
        geocodeToEmitter(locationName, this, emitter)
    }

    @RequiresApi(33)
    private fun geocodeToEmitter(
        locationName: String?,
        geocoder: LocationGeocoder,
        emitter: SingleEmitter<Optional<MapLocation>>
    ) {
        // A null name completes at once with an empty Optional. Otherwise GeocodeCallback
        // completes the emitter when results arrive, and at most one result is requested.
        locationName?.let {
            val initial: Optional<MapLocation> = Optional(null)

            val geocodeListener = GeocodeCallback(
                emitter = emitter,
                holder = initial
            )

            Geocoder(geocoder.context)
                .getFromLocationName(it, 1, geocodeListener)
        } ?: emitter.onSuccess(Optional(null))
    }

    /**
     * fromCallable defers the blocking lookup until subscription, so it runs on whichever
     * scheduler the subscriber uses.
     */
    private fun geocodeLegacy(locationName: String?): Single<Optional<MapLocation>> =
        Single.fromCallable {
            geocodeBlocking(locationName, this)
        }

    @Suppress("DEPRECATION")
    private fun geocodeBlocking(
        locationName: String?,
        geocoder: LocationGeocoder
    ): Optional<MapLocation> {
        // Gives an empty Optional for a null name, a null result list or no addresses. Otherwise
        // it gives the first address's coordinates.
        return locationName?.let {
            Geocoder(geocoder.context)
                .getFromLocationName(it, 1)
                ?.firstOrNull()
                ?.let { address ->
                    Optional(
                        MapLocation(
                            latitude = address.latitude,
                            longitude = address.longitude
                        )
                    )
                }
        } ?: Optional(null)
    }
}
