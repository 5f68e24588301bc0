/*
 * Lazily passes on only the elements whose predicate result equals sendWhen, so sendWhen false
 * yields the rejects. For 1, 2, 3, 4 with an even test and sendWhen false, it yields 1 and 3. Each
 * iterator reads from a fresh source iterator and looks ahead at most one element.
 */
package unnamed

class FilteredSequence<T>(
    private val sequence: Sequence<T>,
    private val sendWhen: Boolean,
    private val predicate: (T) -> Boolean
) : Sequence<T> {

    override fun iterator(): Iterator<T> {
        class FilteredIterator : Iterator<T> {
            private val iterator = sequence.iterator()
            // -1: not computed yet, 0: exhausted, 1: nextValue holds the next match
            private var state = -1
            private var nextValue: T? = null

            /**
             * Consumes source elements until one matches, then stores it and sets state to 1. If
             * the source runs out, it sets state to 0, after which hasNext stays false and next
             * throws.
             */
            private fun findNext() {
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if (predicate(next) == sendWhen) {
                        nextValue = next
                        state = 1
                        return
                    }
                }
                state = 0
            }

            override fun hasNext(): Boolean {
                if (state == -1) findNext()
                return state == 1
            }

            /**
             * Resetting state to -1 makes the following call fetch a fresh match. The cast is
             * unchecked because nextValue is nullable even when T is not.
             */
            override fun next(): T {
                if (state == -1) findNext()
                if (state == 0) throw NoSuchElementException()
                val result = nextValue
                nextValue = null
                state = -1
                @Suppress("UNCHECKED_CAST")
                return result as T
            }
        }
        return FilteredIterator()
    }
}
