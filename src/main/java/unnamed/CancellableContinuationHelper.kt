/*
 * Helpers for coroutine continuations: one reuses or creates a cancellable continuation for a
 * delegate, the other disposes a handle on cancellation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.DisposableHandle

internal object CancellableContinuationHelper {

    @JvmStatic
    fun <T> getOrCreateCancellableContinuation(delegate: Continuation<T>): CancellableContinuationImpl<T> {
        // Resume mode 1 is cancellable, 2 is cancellable and reusable
        if (delegate !is ContinuationWithCancellable) return CancellableContinuationImpl(delegate, 1)
        // Reuses the delegate's stored cancellable continuation only when it passes the I() check;
        // a null or rejected one is replaced by a new one.
        return delegate.cancellable?.takeIf { it.I() } ?: CancellableContinuationImpl(delegate, 2)
    }

    @JvmStatic
    fun CancellableContinuation<*>.attachCompletion(handle: DisposableHandle) {
        // The wrapped handle is disposed only if this continuation is cancelled.
        invokeOnCancellation(DisposeOnCancelHandler(handle))
    }
}
