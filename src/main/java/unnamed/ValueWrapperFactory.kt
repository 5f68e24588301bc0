package unnamed

internal open class ValueWrapperFactory : ValueWrapperFactoryBase() {
    companion object {

        @JvmStatic
        fun <T> wrapValue(value: T): ValueHolder<T> {
            return FixedValueHolder(value)
        }
    }
}
