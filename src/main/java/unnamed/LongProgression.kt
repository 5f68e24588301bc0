package unnamed

/**
 * A progression of values of type `Long`.
 */
open class LongProgression
internal constructor
/**
 * Creates a range from the specified [start], [endInclusive] and [step] values.
 *
 * @throws IllegalArgumentException if [step] is zero.
 * @throws IllegalArgumentException if [step] is [Long.MIN_VALUE], because its absolute value cannot be represented.
 */
(
        start: Long,
        endInclusive: Long,
        step: Long
) : Iterable<Long> {

    // This runs before first and last are assigned, so an invalid step fails before
    // computeLastElement is called.
    init {
        if (step == 0L) throw IllegalArgumentException("Step must be non-zero.")
        if (step == Long.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Long.MIN_VALUE to avoid overflow on negation.")
    }

    /**
     * The first element in the progression.
     */
    val first: Long = start

    /**
     * The last element in the progression.
     */
    val last: Long = computeLastElement(start, endInclusive, step)
    /**
     * The step of the progression.
     */
    private val step: Long = step

    // Each call returns a new iterator from first to last using the stored step.
    override fun iterator(): PrimitiveLongIterator {
        return LongRangeIterator(first, last, step)
    }

    companion object
}
