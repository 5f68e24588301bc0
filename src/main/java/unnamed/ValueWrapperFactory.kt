/*
 * Wraps any value in a ValueHolder through a companion method that Java can call statically.
 */
package unnamed

internal open class ValueWrapperFactory : ValueWrapperFactoryBase() {
    companion object {

        @JvmStatic
        fun <T> wrapValue(value: T): ValueHolder {
            return ValueHolder(value)
        }
    }
}
