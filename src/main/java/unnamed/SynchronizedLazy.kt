/*
 * Computes a lazy value once under a lock, with InstanceHolder marking "not yet computed" and a
 * double check that keeps reads lock-free after the value is set.
 */
package unnamed

import java.io.Serializable

private class SynchronizedLazy<out T>(initializer: () -> T, lock: Any? = null) : LazyValue<T>, Serializable {
    private var initializer: (() -> T)? = initializer

    /**
     * Volatile lets the unlocked first read see a value that another thread wrote.
     */
    @Volatile
    private var _value: Any? = InstanceHolder
    private val lock = lock ?: this

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== InstanceHolder) {
                return _v1 as T
            }

            return synchronized(lock) {
                // The value is read again under the lock because another thread may have computed
                // it while this one waited.
                val _v2 = _value
                if (_v2 !== InstanceHolder) {
                    _v2 as T
                }
                else {
                    val typedValue = initializer!!()
                    _value = typedValue
                    // Dropping the initializer releases what it captured; if it throws, the marker
                    // stays and the next access retries.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== InstanceHolder
    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."


    // Serialized as an already initialized lazy holding the computed value
    private fun writeReplace(): Any = InitializedLazyImpl(value)

}
