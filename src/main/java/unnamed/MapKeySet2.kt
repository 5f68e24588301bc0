/*
 * Exposes the keys of a backing map as a live set: size, lookup, iteration and clearing go
 * straight to the map, and both add methods throw UnsupportedOperationException.
 */
package unnamed

internal class MapKeySet2<E>(private val backing: BackingMap<E, *>) : SizedAbstractSet<E>() {
    override fun addAll(elements: Collection<E>): Boolean = throw UnsupportedOperationException()

    override fun removeAll(elements: Collection<*>): Boolean {
        backing.ensureMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<*>): Boolean {
        backing.ensureMutable()
        return super.retainAll(elements)
    }

    override fun computeSize(): Int = backing.size

    override fun add(element: E): Boolean = throw UnsupportedOperationException()

    override fun clear() = backing.clear()

    override operator fun contains(element: E): Boolean = backing.containsKey(element)

    override fun isEmpty(): Boolean = backing.isEmpty()

    override operator fun iterator(): Iterator<E> = backing.keyIterator()

    /**
     * A result of zero or more from removeKey counts as a removal; a negative result means the set
     * did not change.
     */
    override fun remove(element: E): Boolean = backing.removeKey(element) >= 0
}
