package unnamed

/**
 * A range of values.
 *
 * @param T the type of this range's endpoints.
 */
internal interface HalfOpenRange<T : Comparable<T>> {
    /**
     * The minimum value in the range.
     */
    val start: T

    /**
     * The end of the range (exclusive).
     */
    val endExclusive: T

    /**
     * Checks whether this range is empty.
     *
     * The range is empty if its start value is greater than or equal to the end value.
     *
     * @return `true` if this range is empty, `false` otherwise.
     */
    fun isEmpty(): Boolean = start >= endExclusive
}
