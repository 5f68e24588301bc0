package unnamed

/**
 * Defines a object that can hold key/value pairs, a little bit like a small Map.
 */
abstract class AttributeHolder {
    /**
     * Backing map for subclasses; values are non-null, so a missing key means no value.
     */
    internal val attributes = mutableMapOf<AttributeKey<*>, Any>()

    /**
     * Returns the value for the given [key] key if it's not null, or `null` otherwise.
     */
    abstract operator fun <T : Any> get(key: AttributeKey<T>): T?

    internal object Empty : AttributeHolder() {
        // Always returns null, whatever the attributes map holds.
        override fun <T : Any> get(key: AttributeKey<T>): T? = null
    }

    /**
     * Defines a key inside an [AttributeHolder] that allows to statically check the holding type.
     */
    interface AttributeKey<T>
}
