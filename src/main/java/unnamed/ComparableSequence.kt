/*
 * Interface over ComparableRange that adds an ordering test for two values and leaves isEmpty
 * abstract.
 */
package unnamed

import kotlin.ranges.ComparableRange

interface ComparableSequence<T : Comparable<T>> : ComparableRange<T> {

    fun isOrdered(first: T, second: T): Boolean

    override fun isEmpty(): Boolean
}
