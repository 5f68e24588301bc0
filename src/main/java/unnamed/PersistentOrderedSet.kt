/*
 * Insertion-ordered immutable set that keeps a doubly linked list inside its map: each element
 * maps to a LinkedNode holding its previous and next elements, and the set stores the first and
 * last elements. Every change returns a new set built from the map returned by put and remove, and
 * leaves the receiver as it was. Iteration starts at firstElement and follows the links in the
 * map.
 */
package unnamed

/**
 * Immutable set implementation to preserve the order, backed internally by a [ObservableMap].
 * Uses a linked-list to achieve insertion-order iteration.
 */
internal class PersistentOrderedSet<E>(
    private val firstElement: Any?,
    private val lastElement: Any?,
    private val hashMap: ObservableMap<E, LinkedNode>
) : AbstractSetBase<E>(), ChainableMutableCollection<E> {
    override val size: Int
        get() = hashMap.size

    override fun add(element: E): ChainableMutableCollection<E> {
        if (hashMap.containsKey(element)) return this
        // For the first element, a node with no links is stored, and that element becomes both
        // first and last.
        if (isEmpty()) return PersistentOrderedSet(element, element, hashMap.put(element, LinkedNode()))

        // Appending relinks the old tail so its next is the new element, and the new node points
        // back to the old tail. For example, adding c to a, b makes b.next c and c.previous b.
        val lastElem: E = lastElement as E
        val last = hashMap[lastElem]!!

        val newNodes = hashMap.put(lastElem, last.withNext(element))
            .put(element, LinkedNode(previous = lastElem))

        return PersistentOrderedSet(firstElement, element, newNodes)
    }

    override fun remove(element: E): ChainableMutableCollection<E> {
        val node = hashMap[element] ?: return this
        // Both neighbours are relinked around the removed node. For example, removing b from a, b,
        // c gives a.next c and c.previous a.
        val withoutElement = hashMap.remove(element)
        val previousRelinked =
            if (node.hasPrevious()) {
                val previous = withoutElement[(node.previous() as E)]!!
                withoutElement.put((node.previous() as E), previous.withNext(node.next()))
            } else {
                withoutElement
            }
        val nextRelinked =
            if (node.hasNext()) {
                val next = previousRelinked[(node.next() as E)]!!
                previousRelinked.put((node.next() as E), next.withPrevious(node.previous()))
            } else {
                previousRelinked
            }

        // The ends move only when the removed node was the head or the tail, and they take that
        // node's other link.
        val firstElem = if (!node.hasPrevious()) node.next() else firstElement
        val lastElem = if (!node.hasNext()) node.previous() else lastElement

        return PersistentOrderedSet(firstElem, lastElem, nextRelinked)
    }

    override fun contains(element: E): Boolean = hashMap.containsKey(element)

    override fun iterator(): Iterator<E> = PersistentSetIterator(firstElement, hashMap)

    companion object {
        // One shared empty instance is returned for every element type, with EmptyPlaceholder for
        // both ends.
        private val EMPTY = PersistentOrderedSet<Nothing>(
            EmptyPlaceholder,
            EmptyPlaceholder,
            ObservableMap.empty())

        fun <E> empty(): ChainableMutableCollection<E> = EMPTY
    }
}
