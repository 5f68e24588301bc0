/*
 * Base iterator in which index is the next position in 0 until size. hasNext, hasPrevious and both
 * index methods derive from it, and ensureHas* throw NoSuchElementException at either end.
 */
package unnamed

internal abstract class ReadOnlyListIterator<E>(
    var index: Int,
    var size: Int
) : ListIterator<E> {

    internal fun ensureHasPrevious() {
        if (hasPrevious().not()) throw NoSuchElementException()
    }

    override fun hasNext(): Boolean = index < size

    override fun hasPrevious(): Boolean = index > 0

    internal fun ensureHasNext() {
        if (hasNext().not()) throw NoSuchElementException()
    }

    override fun nextIndex(): Int = index

    override fun previousIndex(): Int = index - 1
}
