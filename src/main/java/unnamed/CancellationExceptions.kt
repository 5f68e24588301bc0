package unnamed

import java.util.concurrent.CancellationException

object CancellationExceptions {
	/**
	 * Creates a [CancellationException] with the given message and sets [cause] as its cause.
	 */
	fun createCancellationException(message: String?, cause: Throwable?): CancellationException {
		// This exception type has no cause constructor, so the cause is set here; null is allowed.
		return CancellationException(message).also {
			it.initCause(cause)
		}
	}
}
