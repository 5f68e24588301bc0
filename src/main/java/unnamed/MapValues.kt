/*
 * Presents the values of a BackingMap as a live collection view. Size, lookup, iteration, clearing
 * and removal all go straight to the map. Adding is refused, because a bare value cannot form a
 * map entry.
 */
package unnamed

internal class MapValues<V : Any?>(
    private val backingMap: BackingMap<*, V>
) : AbstractSizedCollection<V>() {

    override val size: Int get() = backingMap.size

    // Terminal Collection Interface

    override fun add(element: V): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<V>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear()
            = backingMap.clear()

    override fun contains(element: V): Boolean =
        backingMap.containsValue(element)

    // Terminal Iterable Interface

    override fun iterator(): MutableIterator<V>
            = backingMap.valuesIterator()

    // AbstractCollection Interface

    override fun isEmpty(): Boolean = backingMap.isEmpty()

    // AbstractMutableCollection Interface

    override fun remove(element: V): Boolean = backingMap.removeValue(element)

    /**
     * The mutability check runs first, before the inherited bulk removal examines any element.
     */
    override fun removeAll(elements: Collection<Any?>): Boolean {
        backingMap.checkMutable()
        return super.removeAll(elements)
    }

    /**
     * As with removeAll, mutability is checked before the inherited retain logic runs.
     */
    override fun retainAll(elements: Collection<Any?>): Boolean {
        backingMap.checkMutable()
        return super.retainAll(elements)
    }
}
