/*
 * Iterable progression of chars from first to a computed last, stepping by a signed step, with
 * iteration handled by CharRangeIterator.
 */
package unnamed

/** Chars from start towards endInclusive, moving by step. */
open class j81(start: Char, endInclusive: Char, step: Int) : Iterable<Char> {

    companion object Companion {
    }

    init {
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        // Negating Int.MIN_VALUE overflows back to itself, so that step is rejected.
        if (step == Int.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    val first = start
    val last = getProgressionLastElement(start.code, endInclusive.code, step).toChar()
    private val step = step

    override fun iterator(): h81 {
        return CharRangeIterator(this.first, this.last, this.step)
    }

}
