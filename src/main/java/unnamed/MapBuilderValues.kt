/*
 * Live values view over a yk6 builder: size, membership, iteration and clear all go straight to
 * the builder.
 */
package unnamed

internal class MapBuilderValues<K, V>(private val builder: yk6<K, V>) :
    p<V>() {
    override val size: Int
        get() = builder.size

    /**
     * Adding is refused because a value alone carries no key.
     */
    override fun add(element: V): Boolean =
        throw UnsupportedOperationException()

    override fun clear() {
        builder.clear()
    }

    override fun contains(element: V): Boolean {
        return builder.containsValue(element)
    }

    override fun iterator(): Iterator<V> {
        return fl6(builder)
    }
}
