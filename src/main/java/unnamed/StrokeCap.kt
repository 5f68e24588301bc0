package unnamed

/**
 * Represents the different types of strokes at the ends of paths.
 */
@JvmInline
value class StrokeCap private constructor(@Suppress("unused") private val value: Int) {
    companion object {
        val Butt = StrokeCap(0)

        val Round = StrokeCap(1)

        val Square = StrokeCap(2)
    }

    override fun toString(): String {
        // The else branch is needed because when cannot be exhaustive over a value class.
        return when (this) {
            Butt -> "Butt"
            Round -> "Round"
            Square -> "Square"
            else -> "Unknown"
        }
    }
}
