/*
 * Wraps a java.util.concurrent Executor as a coroutine dispatcher that also handles delays and
 * timeouts. When the executor is a ScheduledExecutorService, delayed work is scheduled on it.
 * Otherwise, or when scheduling is rejected, the work goes to DefaultExecutor. Plain dispatches
 * rejected by the executor are reported through handleRejectedTask and then rerun on
 * Dispatchers.IO. Closing shuts the executor down only when it is an ExecutorService.
 */
package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellableContinuation

internal class ExecutorDispatcher(val executor: Executor) :
    ManagedResource(), DelayProvider {
    init {
        ThreadChecker.check(executor)
    }

    private fun handleRejectedTask(context: ElementContext, e: RejectedExecutionException) {
        kotlinx.coroutines.q.c(context, createCancellationException("The task was rejected", e))
    }

    private fun ScheduledExecutorService.scheduleBlock(
        block: Runnable, context: ElementContext, timeMillis: Long
    ): ScheduledFuture<*>? {
        return try {
            schedule(block, timeMillis, TimeUnit.MILLISECONDS)
        } catch (e: RejectedExecutionException) {
            handleRejectedTask(context, e)
            // Null tells both callers to fall back to DefaultExecutor after the rejection has been
            // reported.
            null
        }
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        // A plain Executor makes the safe cast yield null, which takes the same DefaultExecutor
        // path as a rejection.
        val scheduled = (executor as? ScheduledExecutorService)
            ?.scheduleBlock(ResumeRunnable(this, continuation), continuation.context, timeMillis)
        if (scheduled != null) {
            kotlinx.coroutines.q.j(continuation, scheduled)
        } else {
            DefaultExecutor.scheduleResumeAfterDelay(timeMillis, continuation)
        }
    }

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: ElementContext): DisposableHandle {
        val scheduled = (executor as? ScheduledExecutorService)
            ?.scheduleBlock(block, context, timeMillis)
        return if (scheduled != null) {
            // The returned handle wraps the scheduled future, so disposing it acts on that future.
            FutureDisposable(scheduled)
        } else {
            DefaultExecutor.invokeOnTimeout(timeMillis, block, context)
        }
    }

    override fun dispatch(context: ElementContext, block: Runnable) {
        try {
            TaskTracker.track()
            executor.execute(block)
        } catch (e: RejectedExecutionException) {
            // TaskTracker.track runs on both paths, before execute and again once the rejection is
            // caught.
            TaskTracker.track()
            handleRejectedTask(context, e)
            // The rejected block is not dropped: after the rejection is reported it still runs on
            // Dispatchers.IO.
            Dispatchers.IO.dispatch(context, block)
        }
    }

    override fun close() {
        (executor as? ExecutorService)?.shutdown()
    }

    /**
     * Equality uses the identity of the wrapped executor, so two dispatchers over the same
     * instance are equal. hashCode uses identityHashCode to stay consistent with that.
     */
    override fun equals(other: Any?): Boolean = other is ExecutorDispatcher && other.executor === executor
    override fun hashCode(): Int = System.identityHashCode(executor)
    override fun toString(): String = executor.toString()
}
