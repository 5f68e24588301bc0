/*
 * Decides whether the user may continue or must be sent to a waiting room. The feature flag is
 * read when `checkWaitingRoom` is called, not when the result is subscribed to.
 */
package unnamed

import io.reactivex.rxjava3.core.Completable

class WaitingRoomChecker internal constructor(
    private val apiFacade: WaitingRoomStatusRepository,
    private val terminalIdProvider: Labelled,
    private val config: AppConfiguration
) {
    /**
     * When the flag is off, this completes at once and makes no repository call. When it is on, it
     * fetches the status for the terminal label.
     */
    fun checkWaitingRoom(): Completable = if (config.hasFeature(FeatureFlag.WAITING_ROOM)) {
        apiFacade.fetchGoToWaitingRoom(terminalIdProvider.label).flatMapCompletable(WaitingRoomMapper)
    } else {
        Completable.complete()
    }
}
