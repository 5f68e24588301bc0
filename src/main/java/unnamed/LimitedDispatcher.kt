/*
 * Runs tasks on an underlying dispatcher while capping how many run at once at parallelism. Each
 * dispatch queues its task and, if it wins a worker slot, starts a worker that drains the queue
 * until it is empty. The slot count is shared by dispatch and every worker and only changes inside
 * the lock. Delays go to the underlying dispatcher if it can schedule them, otherwise to
 * DefaultDelay.
 */
package unnamed

import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CancellableContinuation

public class LimitedDispatcher(
    private val dispatcher: DispatcherImpl,
    private val parallelism: Int
) : DispatcherImpl(), DelayScheduler {

    private val delegate = dispatcher as? DelayScheduler ?: DefaultDelay

    private val runningWorkers = atomic(0)

    private val queue = LockFreeQueue<Runnable>(false)

    private val lock: Any = Any()

    override fun dispatch(context: ElementContext, block: Runnable) {
        queue.addLast(block)
        // Unlocked fast path; tryAcquireWorker repeats this check under the lock.
        if (runningWorkers.value >= parallelism) return
        if (!tryAcquireWorker()) return
        // The task started is taken from the front of the queue, so it may be an older queued task
        // rather than block.
        val task = nextTask() ?: return
        val worker = Worker2(task)
        dispatcher.dispatch(this, worker)
    }

    override fun dispatchYield(context: ElementContext, block: Runnable) {
        queue.addLast(block)
        if (runningWorkers.value >= parallelism) return
        if (!tryAcquireWorker()) return
        val task = nextTask() ?: return
        val worker = Worker2(task)
        dispatcher.dispatchYield(this, worker)
    }

    private fun tryAcquireWorker(): Boolean {
        synchronized(lock) {
            if (runningWorkers.value >= parallelism) {
                return false
            }
            runningWorkers.incrementAndGet()
            return true
        }
    }

    private fun nextTask(): Runnable? {
        while (true) {
            val task = queue.removeFirstOrNull()
            if (task != null) return task

            // The slot is released and the queue rechecked under one lock, so a task queued while
            // a dispatch saw every slot taken is picked up here rather than stranded.
            synchronized(lock) {
                runningWorkers.decrementAndGet()
                if (queue.size == 0) return null
                runningWorkers.incrementAndGet()
            }
        }
    }

    private inner class Worker2(private var currentTask: Runnable) : Runnable {

        override fun run() {
            var fairnessCounter = 0
            while (true) {
                try {
                    currentTask.run()
                } catch (e: Throwable) {
                    // A failing task is reported, and the worker carries on with the next task.
                    handleCoroutineException(DispatchersHolder.context, e)
                }

                val next = nextTask() ?: return
                currentTask = next

                // After a batch of tasks, hand the worker back to the underlying dispatcher if it asks for it
                if (++fairnessCounter >= 16 && this@LimitedDispatcher.dispatcher.isDispatchNeeded(this@LimitedDispatcher)) {
                    // The worker keeps its slot while it is re-dispatched, so the count is left
                    // unchanged here.
                    this@LimitedDispatcher.dispatcher.dispatch(this@LimitedDispatcher, this)
                    return
                }
            }
        }
    }

    override fun scheduleAfter(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        delegate.scheduleAfter(timeMillis, continuation)
    }

    override fun scheduleTimeout(
        timeMillis: Long,
        block: Runnable,
        context: ElementContext
    ): TimeoutHandle = delegate.scheduleTimeout(timeMillis, block, context)
}
