package unnamed

/**
 * Iterates a list of size one. Every step returns the same element and only moves the index.
 */
internal class SingleElementListIterator<E>(
    private val element: E,
    index: Int,
) : ReadOnlyListIterator<E>(index, 1) {

    override fun next(): E {
        ensureHasNext()
        setIndex(getIndex() + 1)
        return element
    }

    override fun previous(): E {
        ensureHasPrevious()
        setIndex(getIndex() - 1)
        return element
    }
}
