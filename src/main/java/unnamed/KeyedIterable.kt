/*
 * A sequence that yields the source's elements through DistinctByIterator, using keySelector on
 * each element.
 */
package unnamed

internal class KeyedIterable<T, K> constructor(
    private val source: Sequence<T>,
    private val keySelector: Function1<T, K>
) : Sequence<T> {
    override fun iterator(): Iterator<T> {
        return DistinctByIterator(source.iterator(), keySelector)
    }
}
