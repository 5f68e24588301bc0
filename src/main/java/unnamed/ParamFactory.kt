/*
 * Static shortcuts that delegate to LazyValueFactory for lazily computed values, optionally with a
 * thread-safety mode, and to ValueWrapperFactory.wrap for an existing value.
 */
package unnamed

class ParamFactory : ValueWrapperFactory() {
    companion object {
        fun <T> of(initializer: () -> T) =
            LazyValueFactory.create<T>(initializer)

        fun <T> of(mode: ThreadSafetyMode, initializer: () -> T) =
            LazyValueFactory.createWithMode<T>(mode, initializer)

        fun ofValue(value: Any?) =
            ValueWrapperFactory.wrap(value)
    }
}
