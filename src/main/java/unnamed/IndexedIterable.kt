/*
 * Each iterator() call wraps a fresh factory iterator in IndexedIterator.
 */
package unnamed

internal class IndexedIterable<out T>(private val iteratorFactory: () -> Iterator<T>) : Iterable<IndexedValue<T>> {
    override fun iterator(): Iterator<IndexedValue<T>> = IndexedIterator(iteratorFactory())
}
