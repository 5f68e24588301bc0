package unnamed

import kotlin.math.abs
import kotlin.math.min

/**
 * A two-dimensional size whose [Float] width and height are packed into a [Long].
 */
@kotlin.jvm.JvmInline
value class Size(@PublishedApi internal val packedValue: Long) {

    /**
     * The width dimension, stored in the upper 32 bits. Fails when the size is unspecified.
     */
    val width: Float
        get() {
            // Compares raw bits because Unspecified holds NaN, and NaN never equals itself as a
            // Float.
            check(packedValue != Unspecified.packedValue) { "Size is unspecified" }
            // For example, packed 0x3F800000_40000000 gives width 1.0 and height 2.0.
            return Float.fromBits((packedValue shr 32).toInt())
        }

    /**
     * The height dimension, stored in the lower 32 bits. Fails when the size is unspecified.
     */
    val height: Float
        get() {
            check(packedValue != Unspecified.packedValue) { "Size is unspecified" }
            return Float.fromBits((packedValue and 0xffffffffL).toInt())
        }

    /**
     * The lesser of the magnitudes of the [width] and the [height].
     */
    val minDimension: Float
        get() = min(abs(width), abs(height))

    /**
     * Whether the [width] or the [height] is zero or negative.
     */
    val isEmpty: Boolean get() = width <= 0 || height <= 0

    /**
     * Checks the bits first, since width and height throw on Unspecified.
     */
    override fun toString(): String {
        return if (packedValue != Unspecified.packedValue) {
            "Size(" + formatFloat(width, 1) + ", " + formatFloat(height, 1) + ")"
        } else {
            "Size.Unspecified"
        }
    }

    companion object {
        val Zero = Size(0.0f, 0.0f)

        /**
         * A Size with [Float.NaN] width and height constants which represents an unspecified
         * value.
         */
        val Unspecified = Size(Float.NaN, Float.NaN)
    }
}
