/*
 * Suspends the calling coroutine so that its dispatcher can run other work. It returns at once
 * when the intercepted continuation is not a DispatchedContinuation.
 */
package unnamed

import kotlinx.coroutines.ensureActive
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Checks for cancellation, then gives the dispatcher's thread to other coroutines when possible.
 */
suspend fun yieldIfNeeded(): Unit = suspendCoroutineUninterceptedOrReturn { completion ->
    val context = completion.context
    context.ensureActive()
    val continuation = completion.intercepted() as? DispatchedContinuation<Unit>
    // With no dispatched continuation there is nothing to yield to, so the caller resumes without
    // suspending.
    if (continuation == null) {
        Unit
    } else if (continuation.dispatcher.isDispatchNeeded(context)) {
        continuation.dispatchYield(context, Unit)
        COROUTINE_SUSPENDED
    } else {
        // YieldContext is read after dispatchYield to learn, through dispatcherWasUnconfined, how
        // the dispatcher handled the yield.
        val yieldContext = YieldContext()
        continuation.dispatchYield(context + yieldContext, Unit)
        if (yieldContext.dispatcherWasUnconfined) {
            // yieldUndispatched decides whether to suspend; if it returns false, Unit resumes the
            // caller directly.
            if (continuation.yieldUndispatched()) COROUTINE_SUSPENDED else Unit
        } else {
            COROUTINE_SUSPENDED
        }
    }
}
