package unnamed

import kotlin.coroutines.Continuation

/**
 * [Continuation] that can be cancelled.
 */
interface CancellableContinuation<T> : Continuation<T> {

    /**
     * Resumes this continuation with the specified [value] using the receiver dispatcher.
     */
    fun DispatcherImpl.completeResume(value: T)

    /**
     * Resumes this continuation with [value]; [onCancellation] is called on cancellation.
     */
    fun resumeCancellable(value: T, onCancellation: ((cause: Throwable) -> Unit)?)
    /** Returns `true` when this [CancellableContinuation] is active. */
    val isActive: Boolean
    /**
     * Cancels this continuation with an optional [cause].
     */
    fun cancel(cause: Throwable? = null) : Boolean

    /**
     * Tries to resume this continuation with a [value] and an optional [onCancellation] callback.
     * Returns a token or `null`.
     */
    fun tryResume(value: T, idempotent: Any?, onCancellation: ((cause: Throwable) -> Unit)?) : Any?

    /**
     * Registers a [handler] to be invoked on cancellation of this continuation.
     */
    fun invokeOnCancellation(handler: ((cause: Throwable) -> Unit))
    /**
     * Completes resume of this continuation with the given [token].
     */
    fun completeResumeToken(token: Any)
}
