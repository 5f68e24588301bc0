package unnamed

import java.util.concurrent.locks.LockSupport

/**
 * [EventLoop] whose processing is confined to a single thread.
 */
abstract class ThreadEventLoop : EventLoop() {
    /**
     * Wakes the waiting thread.
     */
    protected fun wakeWaitingThread() {
        val currentThread = getThread()
        // Unparking is skipped on the loop's own thread, since that thread cannot be parked while
        // running this call.
        if (currentThread != Thread.currentThread()) {
            ParkingSupport.beforeUnpark()
            LockSupport.unpark(currentThread)
        }
    }

    /**
     * Thread that runs this event loop.
     */
    protected abstract fun getThread(): Thread

    /**
     * Hands a delayed task over to the shared executor.
     */
    protected open fun scheduleResume(time: Long, continuation: EventLoopBase.DelayedTask) {
        DelayExecutor.schedule(time, continuation)
    }
}
