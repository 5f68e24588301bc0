package unnamed

import java.util.concurrent.CancellationException

/**
 * Cancels the channel with the provided [cause], wrapping it into a [CancellationException] when it is not one already.
 */
fun ItemReceiveChannel<*>.cancelChannel(cause: Throwable?) {
    // A null cause cancels with a null reason, and an existing CancellationException is passed on
    // unwrapped.
    var reason: CancellationException? = null
    if (cause != null) {
        reason = (cause as? CancellationException)
        if (reason == null) {
            reason = CancellationExceptions.createCancellationException("Channel was consumed, consumer had failed", cause)
        }
    }
    cancel(reason)
}
