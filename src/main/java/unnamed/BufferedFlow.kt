/*
 * Wraps an upstream DataFlow in a ChannelFlowOperator whose collection passes each element
 * straight to the collector. Context, capacity and overflow settings are kept only for the base
 * class to apply.
 */
package unnamed

import kotlinx.coroutines.flow.internal.ChannelFlowOperator

/**
 * Opérateur de flux qui transmet directement les éléments du flux amont au collecteur.
 */
internal class BufferedFlow<T>(
    flow: DataFlow<out T>,
    context: ElementContext = DispatchersHolder.DEFAULT_CONTEXT,
    capacity: Int = -3,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowOperator<T, T>(
    flow,
    context,
    capacity,
    onBufferOverflow
) {
    /**
     * Rebuilds the operator around the same upstream when the base class changes those settings.
     */
    override fun create(
        context: ElementContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ) = BufferedFlow(flow, context, capacity, onBufferOverflow)

    override fun dropChannelOperators() = flow

    override suspend fun flowCollect(collector: FlowOwner<T>) {
        flow.collect(collector)
    }
}
