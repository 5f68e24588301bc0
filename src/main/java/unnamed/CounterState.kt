/*
 * Holds an integer counter as a replay-one shared flow, so new collectors receive the latest
 * value; reads and delta updates synchronize on the instance.
 */
package unnamed

import kotlinx.coroutines.flow.SharedFlowImpl

private class CounterState(initialValue: Int) : SharedFlowImpl<Int>(
        replay = 1,
        bufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST), ValueFlow<Int> {

    init {
        tryEmit(initialValue)
    }

    override val value: Int
        get() = synchronized(this) { N().toInt() }

    fun addDelta(delta: Int) = synchronized(this) { tryEmit(N().toInt() + delta) }
}
