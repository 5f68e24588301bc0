/*
 * Positions content inside a larger space by a bias along each axis, as one two-dimensional
 * alignment or as separate horizontal and vertical ones. Each align call takes half the free space
 * (space minus size) and scales it by one plus the bias. So a bias of -1 gives the start, 0 the
 * centre and 1 the end. Only the horizontal bias is flipped for right-to-left layouts. Equality
 * and hashing compare the bias floats by value.
 */
package unnamed

import kotlin.math.roundToInt
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntSize

class BiasAlignment(
    /**
     * Position of this alignment on the horizontal axis, mirrored for right-to-left layouts
     */
    private val horizontalBias: Float,
    /**
     * Position of this alignment on the vertical axis
     */
    private val verticalBias: Float
) : Alignment {
    override fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset {
        // When size exceeds space, the centre becomes negative and the offset pushes content
        // before the start edge.
        val centerX = (space.width - size.width).toFloat() / 2f
        val centerY = (space.height - size.height).toFloat() / 2f
        // Example: space 100 and size 20 give centre 40; horizontal bias 0.5 yields round(40 ×
        // 1.5) = 60 in LTR, and round(40 × 0.5) = 20 in RTL.
        val resolvedHorizontalBias =
            if (layoutDirection == LayoutDirection.Ltr) horizontalBias else -1 * horizontalBias

        return IntOffset(
            (centerX * (1 + resolvedHorizontalBias)).roundToInt(),
            (centerY * (1 + verticalBias)).roundToInt()
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BiasAlignment) return false

        // compareTo makes NaN equal to NaN and tells 0.0 from -0.0, which matches the hashCode of
        // each Float.
        if (horizontalBias.compareTo(other.horizontalBias) != 0) return false
        if (verticalBias.compareTo(other.verticalBias) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = horizontalBias.hashCode()
        result = 31 * result + verticalBias.hashCode()
        return result
    }

    override fun toString(): String =
        "BiasAlignment(horizontalBias=$horizontalBias, verticalBias=$verticalBias)"

    class Horizontal(
        /**
         * Position of this alignment on the horizontal axis, mirrored for right-to-left layouts
         */
        private val bias: Float
    ) : Alignment.Horizontal {
        /**
         * Same formula on one axis: space 50 and size 10 with bias -1 give 0 in LTR, and 40 in
         * RTL.
         */
        override fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int {
            val centerX = (space - size).toFloat() / 2f
            val resolvedBias = if (layoutDirection == LayoutDirection.Ltr) bias else -1 * bias
            return (centerX * (1 + resolvedBias)).roundToInt()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BiasAlignment.Horizontal) return false

            if (bias.compareTo(other.bias) != 0) return false

            return true
        }

        override fun hashCode(): Int = bias.hashCode()

        override fun toString(): String = "Horizontal(bias=$bias)"
    }

    class Vertical(
        /**
         * Position of this alignment on the vertical axis
         */
        private val bias: Float
    ) : Alignment.Vertical {
        /**
         * The vertical axis takes no layout direction, so the bias is never mirrored: space 50,
         * size 10 and bias 1 give 40.
         */
        override fun align(size: Int, space: Int): Int {
            val centerY = (space - size).toFloat() / 2f
            return (centerY * (1 + bias)).roundToInt()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BiasAlignment.Vertical) return false

            if (bias.compareTo(other.bias) != 0) return false

            return true
        }

        override fun hashCode(): Int = bias.hashCode()

        override fun toString(): String = "Vertical(bias=$bias)"
    }
}
