package unnamed

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.updateUndispatchedCompletion

private val UNDEFINED = Symbol("UNDEFINED")
@JvmField
internal val REUSABLE_CLAIMED = Symbol("REUSABLE_CLAIMED")

/**
 * Resumes this continuation with [result], in a cancellable way when it is
 * a [DispatchedContinuation].
 */
internal fun <T> Continuation<T>.resumeCancellableWith(
        result: Result<T>,
        onCancellation: ((cause: Throwable) -> Unit)? = null
): Unit = when (this) {
    is DispatchedContinuation -> resumeCancellableWith(result, onCancellation)
    else -> resumeWith(result)
}

private inline fun <T> DispatchedContinuation<T>.resumeCancellableWith(
    result: Result<T>,
    onCancellation: ((cause: Throwable) -> Unit)?
) {
    val state = result.toState(onCancellation)
    // State and mode are stored before dispatching because the dispatched run reads them to
    // resume.
    if (dispatcher.isDispatchNeeded(context)) {
        _state = state
        resumeMode = MODE_CANCELLABLE
        dispatcher.dispatch(context, this)
    } else {
        // No dispatch needed: resume in place through the unconfined event loop.
        executeUnconfined(state, MODE_CANCELLABLE) {
            // Resume with a cancellation failure when the job is no longer active
            val job = context[Job]
            // A job that is no longer active makes the continuation resume with the job's
            // cancellation exception instead of result.
            val cancelled = if (job != null && !job.isActive) {
                val cause = job.getCancellationException()
                cancelCompletedResult(state, cause)
                resumeWith(Result.failure(cause))
                true
            } else {
                false
            }
            if (!cancelled) {
                // Resume undispatched within the thread context of the wrapped continuation
                val continuationContext = continuation.context
                // The wrapped continuation's thread context is installed for the resume. It is
                // restored in finally unless undispatchedCompletion reports that it will clear it
                // later.
                val oldValue = updateThreadContext(continuationContext, countOrElement)
                val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
                    continuation.updateUndispatchedCompletion(continuationContext, oldValue)
                } else {
                    null
                }
                try {
                    continuation.resumeWith(result)
                } finally {
                    if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                        restoreThreadContext(continuationContext, oldValue)
                    }
                }
            }
        }
    }
}

/**
 * Runs the unconfined event loop on this continuation without dispatching.
 *
 * @return true when this continuation was queued to the active unconfined loop
 */
internal fun DispatchedContinuation<Unit>.yieldUndispatched(): Boolean =
    executeUnconfined(Unit, MODE_CANCELLABLE, doYield = true) {
        run()
    }

/**
 * Executes given [block] in the current event loop, or queues this continuation
 * when an unconfined loop is already active.
 */
private inline fun DispatchedContinuation<*>.executeUnconfined(
    contState: Any?,
    mode: Int,
    doYield: Boolean = false,
    block: () -> Unit
): Boolean {
    val eventLoop = ThreadLocalEventLoop.eventLoop
    // If we are yielding and unconfined queue is empty, we can bail out as part of fast path
    if (doYield && eventLoop.isUnconfinedQueueEmpty) return false
    // A loop already running on this thread gets the continuation queued, not run nested. The
    // caller gets true.
    return if (eventLoop.isUnconfinedLoopActive) {
        // When unconfined loop is active -- dispatch continuation for execution
        _state = contState
        resumeMode = mode
        eventLoop.dispatchUnconfined(this)
        true
    } else {
        // Was not active -- run event loop until all unconfined tasks are executed
        runUnconfinedEventLoop(eventLoop, block = block)
        false
    }
}

@OptIn(ExperimentalContracts::class)
internal inline fun DispatchedContinuation<*>.runUnconfinedEventLoop(
    eventLoop: EventLoop,
    block: () -> Unit
) {
    contract {
        callsInPlace(block, InvocationKind.EXACTLY_ONCE)
    }
    // The use count stays raised while the block and the queued events run. finally lowers it even
    // when an exception is reported.
    eventLoop.incrementUseCount(true)
    try {
        block()
        // After the block, queued unconfined events are drained until none remain.
        while (true) {
            if (!eventLoop.processUnconfinedEvent()) break
        }
    } catch (e: Throwable) {
        // Report it as a fatal exception.
        handleFatalException(e, null)
    } finally {
        eventLoop.decrementUseCount(true)
    }
}
