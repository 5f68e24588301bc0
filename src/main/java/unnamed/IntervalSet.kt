/*
 * Stores validated intervals in a growable list and rescans the whole list for the smallest start
 * or largest end on every query, caching nothing.
 */
package unnamed

/**
 * A set of intervals, tracking their smallest start and largest end.
 */
class IntervalSet {

    data class Interval(val start: Int, val end: Int) {

        /**
         * Rejects negative starts and reversed bounds: (3,3) passes, (5,2) fails.
         */
        init {
            require(start >= 0)
            require(end >= start)
        }
    }

    private val intervals = ObjectList<Interval>(arrayOfNulls(16), 0)

    val isEmpty: Boolean
        get() = intervals.isEmpty()

    /**
     * Starts from first(), so call it only when isEmpty is false; maxEnd has the same
     * precondition.
     */
    fun minStart(): Int {
        var minStart = intervals.first().start

        intervals.forEach { interval: Interval ->
            if (interval.start < minStart) {
                minStart = interval.start
            }
        }

        require(minStart >= 0)

        return minStart
    }

    fun maxEnd(): Int {
        var maxEnd = intervals.first().end

        intervals.forEach { interval: Interval ->
            if (interval.end > maxEnd) {
                maxEnd = interval.end
            }
        }

        return maxEnd
    }

    fun addInterval(start: Int, end: Int): Interval = Interval(start, end).also(intervals::add)

    /**
     * Data-class equality means any interval with the same start and end matches.
     */
    fun removeInterval(interval: Interval) {
        intervals.remove(interval)
    }
}
