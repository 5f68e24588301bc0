/*
 * Computes a value on first read and caches it, using InstanceHolder as the marker for "not yet
 * computed". Several threads reading at once may each run the initializer, but only the first
 * compareAndSet stores a result, and every reader returns that stored value. Serializing forces
 * initialization and writes only the value.
 */
package unnamed

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal class SafeLazy<out T>(initializer: () -> T) : LazyValue<T>, Serializable {
    /**
     * Cleared after a successful store so the lambda and anything it captures can be released.
     */
    @Volatile private var initializer: (() -> T)? = initializer
    @Volatile private var _value: Any? = InstanceHolder

    private val lock = InstanceHolder

    override val value: T
        get() {
            var value1 = _value
            if (value1 !== InstanceHolder) {
                @Suppress("UNCHECKED_CAST")
                return value1 as T
            }

            val localInitializer = initializer
            if (localInitializer != null) {
                val newValue = localInitializer()
                // A thread that loses the race discards its own result and reads the winner's
                // value below.
                if (VALUE_UPDATER.compareAndSet(this, InstanceHolder, newValue)) {
                    initializer = null
                    return newValue
                }
            }

            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    private fun writeReplace(): Any = SerializedValue(value)

    override val isInitialized: Boolean get() = _value !== InstanceHolder
    override fun toString(): String = if (isInitialized) value.toString() else "Lazy value not initialized yet."

    companion object {
        // Updates "_value" atomically; the field is looked up by name.
        private val VALUE_UPDATER: AtomicReferenceFieldUpdater<SafeLazy<*>, Any?> = AtomicReferenceFieldUpdater.newUpdater(SafeLazy::class.java, Any::class.java, "_value")
    }
}
