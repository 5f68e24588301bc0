package unnamed

/**
 * A flow that values can be emitted into, either suspending or through [tryEmit].
 */
interface MutableStateValue<T> : th8<T>, md3<T> {
    /**
     * Emits [value] without suspending; the result tells whether it was emitted.
     */
    fun tryEmit(value: T): Boolean

    /**
     * The suspending way to emit, as opposed to tryEmit.
     */
    override suspend fun a(value: T)

    val subscriptionCount: bu8<Int>

    fun reset()
}
