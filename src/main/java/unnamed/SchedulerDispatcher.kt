/*
 * Wraps a DispatcherCore built from the pool settings and forwards work to it. dispatch sends a
 * plain block, dispatchYield sends it with tailDispatch set, and dispatchBlock passes every
 * argument through.
 */
package unnamed

open class SchedulerDispatcher(
    private val corePoolSize: Int,
    private val maxPoolSize: Int,
    private val idleWorkerKeepAliveNs: Long,
    private val schedulerName: String
) : ManagedResource() {
    private var dispatcher = createDispatcher()

    private fun createDispatcher() =
        DispatcherCore(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName)

    fun dispatchBlock(block: Runnable, context: CountableItem, tailDispatch: Boolean) =
        dispatcher.dispatchBlock(block, context, tailDispatch)

    /**
     * The context argument is ignored here.
     */
    override fun dispatch(context: ElementContext, runnable: Runnable) {
        dispatcher.dispatchBlock(runnable)
    }

    override fun dispatchYield(context: ElementContext, runnable: Runnable) {
        dispatcher.dispatchBlock(runnable, tailDispatch = true)
    }
}
