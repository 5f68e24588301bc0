/*
 * Lazily yields source elements whose selected key has not appeared before, keeping the first
 * element for each key.
 */
package unnamed

private class DistinctByIterator<T, K>(private val source: Iterator<T>,
                                       private val keySelector: (T) -> K) : AbstractIterator<T>() {
    private val seenKeys = HashSet<K>()

    override fun computeNext() {
        while (source.hasNext()) {
            val next = source.next()
            val key = keySelector(next)

            // add returns false for a key already seen, so that element is skipped; keys are held
            // for the iterator's lifetime.
            if (seenKeys.add(key)) {
                setNext(next)
                return
            }
        }

        done()
    }
}
