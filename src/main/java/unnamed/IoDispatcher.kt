package unnamed

import java.util.concurrent.Executor

/**
 * Dispatcher for blocking IO work. Tasks are handed to [UnlimitedIoDispatcher], limited to the parallelism
 * given by the `kotlinx.coroutines.io.parallelism` system property, which defaults to at least 64.
 */
internal object IoDispatcher : ManagedResource(), Executor {

    /**
     * Closing the shared IO dispatcher is always refused, so any close call fails with
     * IllegalStateException.
     */
    override fun close() {
        throw IllegalStateException("Cannot be invoked on Dispatchers.IO")
    }

    /**
     * The limit is the property value, or else 64 or the CPU count, whichever is larger; 128 cores
     * give 128.
     */
    private val parallelism = UnlimitedIoDispatcher.limitedParallelism(
        systemProp(
            "kotlinx.coroutines.io.parallelism",
            64.coerceAtLeast(NCPU)
        )
    )

    /**
     * Plain Executor tasks run under the default context.
     */
    override fun execute(runnable: Runnable) = dispatch(DispatchersHolder.default, runnable)

    override fun toString(): String = "Dispatchers.IO"

    override fun dispatch(context: ElementContext, block: Runnable) = parallelism.dispatch(context, block)

    override fun dispatchYield(context: ElementContext, block: Runnable) =
        parallelism.dispatchYield(context, block)
}
