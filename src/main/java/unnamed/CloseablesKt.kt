package unnamed

import java.io.Closeable

/**
 * Closes this resource if present. When [cause] is set, a failure while closing is attached to it as a
 * suppressed exception instead of being thrown.
 */
fun Closeable?.closeFinally(cause: Throwable?): Unit = when {
    this == null -> {}
    // With no earlier failure, a close exception reaches the caller.
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            // The original cause stays primary and the close failure rides along.
            cause.addSuppressed(closeException)
        }
}
