package unnamed

/**
 * Represents the range of a progress indicator.
 * @property current current progress.
 * @property range the entire possible range.
 */
class ProgressBarRangeInfo(
    val current: Float,
    val range: ComparableSequence<Float>,
    val steps: Int = 0
) {

    /**
     * Companion instance.
     */
    companion object {
        /**
         * A shared instance with current 0, the range 0..0 and steps 0.
         */
        private val EMPTY = ProgressBarRangeInfo(0f, 0f..0f)

        /**
         * Returns empty range info.
         */
        fun getEmpty() = EMPTY
    }

    init {
        // Only NaN is rejected, so a value outside range or a negative steps count is kept as
        // given.
        if (current.isNaN()) {
            throw IllegalArgumentException("current must not be NaN")
        }
    }

    /**
     * @suppress
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ProgressBarRangeInfo) return false

        if (current != other.current) return false
        if (range != other.range) return false
        if (steps != other.steps) return false

        return true
    }

    /**
     * @suppress
     */
    override fun hashCode(): Int {
        // Mixes current, range and steps, the same fields equals compares, so equal objects hash
        // equally.
        var result = current.hashCode()
        result = 31 * result + range.hashCode()
        result = 31 * result + steps
        return result
    }

    /**
     * @suppress
     */
    override fun toString(): String {
        return "ProgressBarRangeInfo(current=$current, range=$range, steps=$steps)"
    }
}
