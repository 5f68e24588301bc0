package unnamed

import io.reactivex.rxjava3.core.Single

/**
 * Exposes state updates typed by AccessToken through an Single.
 */
interface StateUpdatesProvider {
    val stateUpdates: Single<AccessToken>
}
