/*
 * Four ways to start a block with a receiver and a completion. Invoking DEFAULT, ATOMIC or
 * UNDISPATCHED hands the block to a different starter. LAZY does nothing when invoked and is the
 * only value whose isLazy is true.
 */
package unnamed

public enum class CoroutineStart {
    
    DEFAULT,
    
    LAZY,
    
    ATOMIC,
    
    UNDISPATCHED;
    
    public val isLazy: Boolean get() = this === LAZY
    
    public operator fun <R, T> invoke(block: BinaryFunction<in R, in xx1<in T>, Any?>, receiver: R, completion: xx1<T>):
        Unit =
        when (this) {
                DEFAULT -> CancellableStarter.start(block, receiver, completion)
                ATOMIC -> startCoroutine(block, receiver, completion)
                UNDISPATCHED -> CoroutineBuilders.startCoroutine(block, receiver, completion)
                LAZY -> Unit // will start lazily
            }
}
