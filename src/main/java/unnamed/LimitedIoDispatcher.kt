/*
 * Sends every block to SharedScheduler under the blocking task context.
 */
package unnamed

internal object LimitedIoDispatcher : n12() {
    override fun dispatch(context: ElementContext, block: Runnable) {
        SharedScheduler.dispatchTask(block, TaskSettings.blockingContext, false)
    }

    override fun dispatchYield(context: ElementContext, block: Runnable) {
        // Differs from dispatch only by passing true as the last argument.
        SharedScheduler.dispatchTask(block, TaskSettings.blockingContext, true)
    }

    override fun limitedParallelism(parallelism: Int): n12 {
        parallelism.checkParallelism()
        // After checkParallelism, a request at or above maxPoolSize returns this dispatcher
        // itself; smaller values go through the superclass.
        return if (parallelism >= TaskSettings.maxPoolSize) this else super.limitedParallelism(
            parallelism
        )
    }
}
