/*
 * Lazy value without locking. The first read of value runs the initializer and stores the result,
 * and later reads return the stored value. InstanceHolder marks the unset state.
 */
package unnamed

import java.io.Serializable

class UnsafeLazyImpl<out T>(initializer: () -> T) : LazyValue<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    private var _value: Any? = InstanceHolder

    override val value: T
        get() {
            if (_value === InstanceHolder) {
                _value = initializer!!()
                // Dropping the initializer releases whatever the lambda captured.
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    /**
     * Serialization writes the computed value, forcing initialization first.
     */
    private fun writeReplace(): Any = SerializedValue(value)

    override fun isInitialized(): Boolean = _value !== InstanceHolder

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
