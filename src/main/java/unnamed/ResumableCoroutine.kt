/*
 * Scoped coroutine that passes its result back to the wrapped continuation. On resume it does so
 * directly; on completion it goes through the continuation's interceptor, in cancellable form. Its
 * caller frame is the continuation when that is itself a CallerFrame, and null otherwise.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.AbstractCoroutine

internal open class ResumableCoroutine<in T>(
    context: CoroutineContext,
    @JvmField val continuation: Continuation<T>
) : AbstractCoroutine<T>(context, true, true), CallerFrame {

    final override val isScopedCoroutine: Boolean
        get() = true

    final override val callerFrame: CallerFrame? get() = continuation as? CallerFrame

    override fun afterResume(state: Any?) {
        continuation.resumeWith(recoverResult(state, continuation))
    }

    override fun afterCompletion(state: Any?) {
        continuation.intercepted().resumeCancellableWith(recoverResult(state, continuation))
    }
}
