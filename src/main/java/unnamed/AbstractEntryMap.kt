/*
 * Routes every read of size, entries, keys and values to an abstract factory method, so each
 * property access asks the subclass again instead of caching a collection.
 */
package unnamed

import java.util.AbstractMap

/**
 * Abstract map whose size, entries, keys and values are supplied by subclasses.
 */
internal abstract class AbstractEntryMap<K, V> : AbstractMap<K, V>(), MutableMap<K, V> {

    override val size: Int
        get() = createSize()

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = createEntrySet()
    override val keys: MutableSet<K>
        get() = createKeySet()
    override val values: MutableCollection<V>
        get() = createValues()

    abstract fun createSize(): Int

    abstract fun createKeySet(): MutableSet<K>

    /**
     * The inherited java.util.AbstractMap lookups iterate this set, so it must reflect the current
     * contents.
     */
    abstract fun createEntrySet(): MutableSet<MutableMap.MutableEntry<K, V>>

    abstract fun createValues(): MutableCollection<V>

}
