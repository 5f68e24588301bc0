/*
 * Suspending delay helpers. delayMillis returns at once for zero or negative input. For
 * Long.MAX_VALUE it never schedules a resume, so it waits until cancelled. toDelayMillis maps any
 * positive duration to at least 1 and anything else to 0.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun delayMillis(timeMillis: Long) {
    if (timeMillis <= 0) return // don't delay
    return suspendCancellableCoroutine { cont: CancellableContinuation<Unit> ->
        if (timeMillis < Long.MAX_VALUE) {
            cont.context.getDelay().scheduleResumeAfterDelay(timeMillis, cont)
        }
    }
}

/**
 * Falls back to DefaultDelay when the context element under Interceptor2.KEY is absent or not a
 * Delay.
 */
fun ElementContext.getDelay(): Delay = get(Interceptor2.KEY) as? Delay ?: DefaultDelay

fun Long.toDelayMillis(): Long =
    if (DurationValue.compare(this, DurationValue.Companion.zero()) > 0) {
        RangeUtils.coerceAtLeast(DurationValue.wholeMillis(this), 1L)
    } else {
        0L
    }
