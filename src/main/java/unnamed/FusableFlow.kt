package unnamed

/**
 * A flow that can be fused with a new context, buffer capacity and buffer overflow strategy.
 */
interface FusableFlow<T> : DataFlow<T> {
    /**
     * Callers that omit arguments get DispatchersHolder, capacity -3 and SUSPEND on overflow.
     */
    fun fuse(
        context: CoroutineContext = DispatchersHolder,
        capacity: Int = -3,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
    ): DataFlow<T>
}
