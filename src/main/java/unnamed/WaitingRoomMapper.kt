/*
 * Turns the waiting-room status into a completion signal, logging a debug message for each
 * outcome.
 */
package unnamed

import fr.lantabex.pulsar.comm.errors.WaitingRoomException
import timber.log.Timber
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.CompletableSource

internal object WaitingRoomMapper : Function<Boolean, CompletableSource> {

    /**
     * If `true`, emits `WaitingRoomException` as the error, which stops downstream `Completable`
     * chains. If `false`, completes normally so the flow continues. This singleton is reused for
     * every check.
     */
    override fun apply(waitingRoomPresent: Boolean): CompletableSource = if (waitingRoomPresent) {
        Timber.d("Waiting room enabled: blocking user")
        Completable.error(WaitingRoomException())
    } else {
        Timber.d("Waiting room disabled: letting user through")
        Completable.complete()
    }
}
