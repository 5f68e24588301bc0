package unnamed

import io.reactivex.rxjava3.core.Single

/**
 * Exposes state updates typed by AuthToken2 through an Single.
 */
interface StateUpdatesProvider {
    val stateUpdates: Single<AuthToken2>
}
