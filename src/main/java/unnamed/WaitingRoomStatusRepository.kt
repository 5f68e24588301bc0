/*
 * Asks the waiting-room service whether a terminal should go to the waiting room. It answers false
 * when the call fails or times out.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.waitingroom.model.WaitingRoomResponse
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import timber.log.Timber

internal class WaitingRoomStatusRepository(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: AwsApiClient
) : CachedResourceRepository<RestStatusAware>(cacheManager, router, dataSource) {

    fun fetchGoToWaitingRoom(terminalId: String): Single<Boolean> {

        val route = WaitingRoomRoute.WAITING_ROOM
        // The terminal id is sent under the name deviceID.
        val params = listOf<Pair<String, String>>(
            "deviceID" to terminalId
        )
        val restResponse = dataSource.getResource(
            router.resolve(route),
            object : TypeReference<WaitingRoomResponse>() {},
            params,
            emptyList()
        )
        // Builds a second TypeReference only to log its type.
        Timber.d(
            "Get resource for uri $route with params $params. Return type is " +
                object : TypeReference<WaitingRoomResponse>() {}.type
        )

        // Wraps the response in the cached layer, then applies a 500 ms timeout. Any error,
        // including the timeout or a failure in map, is logged and then replaced by false. The
        // returned Single therefore emits false instead of an error.
        return restResponse.cached(CacheKeyPolicy).timeout(500, TimeUnit.MILLISECONDS).map {
            it.goToWaitingRoom
        }.doOnError {
            Timber.w(it, "Error accessing waiting room service")
        }.onErrorReturnItem(false)
    }
}
