/*
 * Lazily applies transformer to each source element as it is pulled, and each iterator() call
 * starts a fresh pass over the source. flatMap passes the source, transformer and iterator on to
 * FlatteningSequence.
 */
package unnamed

class TransformingSequence<T, R>(
        private val sequence: Sequence<T>,
        private val transformer: (T) -> R
) : Sequence<R> {
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        private val iterator = sequence.iterator()
        override fun next(): R {
            return transformer(iterator.next())
        }

        override fun hasNext(): Boolean {
            return iterator.hasNext()
        }
    }

    fun <E> flatMap(iterator: (R) -> Iterator<E>): Sequence<E> = FlatteningSequence(sequence, transformer, iterator)
}
