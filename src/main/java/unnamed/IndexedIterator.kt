/*
 * Wraps an iterator so that each element comes paired with its zero-based position as an
 * IndexedValue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

internal class IndexedIterator<out T>(private val iterator: Iterator<T>) : Iterator<IndexedValue<T>> {
    private var index = 0
    public override final fun hasNext(): Boolean = this.iterator.hasNext()
    public override final fun next(): IndexedValue<T> {
        val currentIndex = index
        index = currentIndex + 1
        // The index is read before it is incremented, and it turns negative only after wrapping
        // past Int.MAX_VALUE, at which point throwIndexOverflow is called.
        if (currentIndex < 0) {
            throwIndexOverflow()
        }
        return IndexedValue<T>(currentIndex, this.iterator.next())
    }
}
