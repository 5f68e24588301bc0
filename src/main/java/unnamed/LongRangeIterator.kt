/*
 * Iterates from first toward last by step, including last; for example, 1 to 3 by 1 gives 1, 2, 3.
 * It is empty when step points away from last.
 */
package unnamed

import java.util.NoSuchElementException

internal class LongRangeIterator(first: Long, last: Long, private val step: Long) : LongIterator() {
    private val last: Long = last
    private var hasNextFlag = if (step > 0) first <= last else first >= last
    private var nextValue = if (hasNextFlag) first else last

    override fun hasNext(): Boolean = hasNextFlag

    override fun nextLong(): Long {
        val value = nextValue
        // Returning last ends iteration, and any later call throws NoSuchElementException.
        if (value == last) {
            if (!hasNextFlag) throw NoSuchElementException()
            hasNextFlag = false
        } else {
            nextValue += step
        }
        return value
    }
}
