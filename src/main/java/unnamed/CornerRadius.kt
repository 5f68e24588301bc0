/*
 * Stores a horizontal and a vertical radius packed into one Long and decodes each half back to a
 * Float on read, so the value class wraps a single primitive.
 */
package unnamed

@Immutable
@JvmInline
value class CornerRadius(@PublishedApi internal val packedValue: Long) {

    // Upper 32 bits hold x, lower 32 bits hold y
    @Stable
    inline val x: Float get() = Float.fromBits((packedValue shr 32).toInt())

    @Stable
    inline val y: Float get() = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

    /**
     * Equal radii print once, so x = y = 4 gives circular(4.0); otherwise both values are printed,
     * each through toStringAsFixed(1).
     */
    override fun toString() = if (x == y) {
        "CornerRadius.circular(${x.toStringAsFixed(1)})"
    } else {
        "CornerRadius.elliptical(${x.toStringAsFixed(1)}, ${y.toStringAsFixed(1)})"
    }

    companion object {
        val Zero: CornerRadius = CornerRadius(0.0f)
    }
}
