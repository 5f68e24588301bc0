/*
 * Presents a backing map's entries as a set view. Each read and removal is delegated to the map,
 * and adding entries directly is refused.
 */
package unnamed

internal class EntrySetView<K, V> internal constructor(private val backing: BackingMap<K, V>) : MapEntrySetBase2<Map.Entry<K, V>, K, V>() {

    override fun computeSize(): Int {
        return backing.size()
    }

    /**
     * Entries can't be added through this view because a map entry has to be inserted through the
     * map itself.
     */
    override fun add(element: Map.Entry<K, V>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        return backing.clear()
    }

    override fun containsAll(elements: Collection<*>): Boolean {
        return backing.containsAllEntries(elements)
    }

    override fun containsEntryOf(element: Map.Entry<K, V>): Boolean {
        return backing.containsEntry(element)
    }

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }

    override fun iterator(): MutableIterator<Map.Entry<K, V>> {
        return backing.entriesIterator()
    }

    /**
     * Mutability is checked before the base implementation runs, so a read-only map fails fast
     * even when the input collection is empty.
     */
    override fun removeAll(elements: Collection<*>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<*>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    /**
     * Removal goes through the map, so the view and the map stay consistent.
     */
    override fun removeEntry(element: Map.Entry<*, *>): Boolean {
        return backing.removeEntry(element)
    }
}
