/*
 * A lazy sequence that skips the first count elements of another sequence, and does the skipping
 * only when an iterator is first asked for an element. Further drops merge into one wrapper by
 * adding their counts, and each iterator keeps its own remaining count, so iterating twice skips
 * twice.
 */
package unnamed

internal class DropSequence<T> : Sequence<T>, IndexedSource2<T> {

    private val sequence: Sequence<T>

    private val count: Int

    constructor(sequence: Sequence<T>, count: Int) {
        this.sequence = sequence
        this.count = count
        // A negative count is rejected with IllegalArgumentException.
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    /**
     * Drops n more elements. For example, count 3 with n 2 gives one DropSequence over the inner
     * sequence with count 5; if the sum overflows, this sequence is wrapped instead.
     */
    override fun chunkAt(n: Int): Sequence<T> {
        val total = count + n
        // A negative sum means the addition overflowed
        return if (total < 0) DropSequence(this, n) else DropSequence(sequence, total)
    }

    override fun iterator(): Iterator<T> {
        return object : Iterator<T> {
            private val iterator: Iterator<T> = sequence.iterator()
            private var remaining: Int = count

            /**
             * Consumes up to the remaining count, stopping early if the source runs out, so a
             * source shorter than count yields nothing.
             */
            private fun skipRemaining() {
                while (remaining > 0 && iterator.hasNext()) {
                    iterator.next()
                    remaining--
                }
            }

            override fun hasNext(): Boolean {
                skipRemaining()
                return iterator.hasNext()
            }

            /**
             * After skipping, this hands off to the inner iterator's next, so that iterator
             * reports when it is exhausted.
             */
            override fun next(): T {
                skipRemaining()
                return iterator.next()
            }
        }
    }
}
