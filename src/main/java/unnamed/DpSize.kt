package unnamed

import androidx.compose.ui.unit.Dp

/**
 * An immutable 2D size class used for measuring in [Dp].
 */
@JvmInline
value class DpSize(private val packedValue: Long) {

    val width: Dp
        get() {
            // Reading either side of Unspecified throws IllegalStateException instead of returning
            // its raw bits.
            check(packedValue != Unspecified.packedValue) { "DpSize is unspecified" }

            // Width is stored as raw float bits in the low 32 bits, and height in the high 32.
            val value = (packedValue and 0xffffffffL).toInt()
            return Dp(Float.fromBits(value))
        }

    val height: Dp
        get() {
            check(packedValue != Unspecified.packedValue) { "DpSize is unspecified" }

            return Dp(Float.fromBits((packedValue shr 32).toInt()))
        }

    override fun toString(): String {
        // Prints width before height.
        return if (packedValue != Unspecified.packedValue) {
            "$width x ${height}"
        } else "DpSize.Unspecified"
    }

    companion object {
        /**
         * A size with zero width and height.
         */
        val Zero: DpSize = DpSize(Dp(0f), Dp(0f))

        /**
         * A size with unspecified width and height.
         */
        val Unspecified = DpSize(Dp.Unspecified, Dp.Unspecified)
    }
}
