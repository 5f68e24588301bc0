/*
 * Inline dp length wrapping a Float and ordered by that Float; NaN marks the unspecified value.
 */
package unnamed

import androidx.compose.ui.unit.Dp

@JvmInline
value class Dp internal constructor(val value: Float) : Comparable<Dp> {

    override fun compareTo(other: Dp): Int = value.compareTo(other.value)

    /**
     * For Dp(4f) this prints 4.0.dp.
     */
    override fun toString(): String = if (value.isNaN()) "Dp.Unspecified" else "$value.dp"

    companion object {
        val Hairline = Dp(0.0f)

        private val Infinity = Dp(Float.POSITIVE_INFINITY)

        val Unspecified = Dp(Float.NaN)
    }
}
