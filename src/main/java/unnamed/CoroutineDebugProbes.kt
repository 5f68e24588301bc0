/*
 * No-op probe hooks: creation returns the same continuation, while suspension and resumption do
 * nothing.
 */
package unnamed

import kotlin.coroutines.Continuation

internal fun <T> probeCoroutineCreated(completion: Continuation<T>): Continuation<T> = completion

internal inline fun probeCoroutineSuspended(frame: Continuation<*>) {}

internal inline fun probeCoroutineResumed(frame: Continuation<*>) {}
