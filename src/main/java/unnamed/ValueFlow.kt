package unnamed

/**
 * A flow that also exposes its latest [value].
 */
internal interface ValueFlow<out T> : th8<T> {

    /**
     * Latest value of the flow, readable without collecting it.
     */
    val value: T
}
