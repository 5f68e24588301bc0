package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.u

/**
 * Creates a coroutine and starts its execution immediately in the current stackframe.
 */
@Suppress("UNCHECKED_CAST")
fun <R, T> (suspend R.() -> T).startCoroutine(
    receiver: R, completion: Continuation<T>
) {
    val probeCompletion = k92.a(completion)
    val result = try {
        val context = completion.context
        // The returned state is restored in finally, even when the block throws.
        val oldState = od9.c(context, null)
        try {
            (this as (R, Continuation<T>) -> Any?).invoke(receiver, probeCompletion)
        } finally {
            od9.a(context, oldState)
        }
    } catch (e: Throwable) {
        // An exception thrown while starting is delivered to the completion instead of being rethrown
        probeCompletion.resumeWith(Result.failure(e))
        return
    }
    // A suspended block resumes the completion later. Otherwise its value is delivered here, once.
    if (result !== COROUTINE_SUSPENDED) {
        probeCompletion.resumeWith(Result.success(result as T))
    }
}

/**
 * Starts coroutine with receiver type [R] and result type [T].
 */
@Suppress("UNCHECKED_CAST")
fun <T, R> ResumableCoroutine<T>.runProducer(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    // A throw from the block is wrapped so it goes through q0 like any other result.
    val suspendResult: Any? = try {
        (block as (R, Continuation<T>) -> Any?).invoke(receiver, this)
    } catch (e: Throwable) {
        HandledCause(e)
    }
    if (suspendResult === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    val resumedState = q0(suspendResult)
    if (resumedState === u.b) {
        return COROUTINE_SUSPENDED
    }
    // A failure held in the final state is rethrown to the caller.
    if (resumedState is HandledCause) {
        val ce = resumedState.cause
        throw ce
    }
    return u.h(resumedState)
}

/**
 * Like [runProducer], but a timeout raised by this coroutine itself is not rethrown:
 * the block's own result is returned instead.
 */
@Suppress("UNCHECKED_CAST")
fun <T, R> ResumableCoroutine<T>.runProducerWithTimeout(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val result: Any? = try {
        (block as (R, Continuation<T>) -> Any?).invoke(receiver, this)
    } catch (e: Throwable) {
        HandledCause(e)
    }
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    val resumedState = q0(result)
    if (resumedState === u.b) {
        return COROUTINE_SUSPENDED
    }
    if (resumedState is HandledCause) {
        val cause = resumedState.cause
        // Only a timeout whose source is this coroutine is absorbed. Every other failure is
        // rethrown.
        if (cause !is TimeoutCancellationException || cause.a !== this) {
            throw cause
        }
        // For the coroutine's own timeout, an exception from the block wins over the timeout.
        // Otherwise the block's value is returned.
        if (result is HandledCause) {
            val causeFromResult = result.cause
            throw causeFromResult
        }
        return result
    }
    return u.h(resumedState)
}
