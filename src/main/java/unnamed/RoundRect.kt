/*
 * An immutable rectangle with four corner radii packed into Long values. The radii are read,
 * compared, hashed and printed only through RadiusUnpacker. Edges and radii together define
 * equality, hashing and a compact string form.
 */
package unnamed

class RoundRect(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val topLeft: Long,
    val topRight: Long,
    val bottomRight: Long,
    val bottomLeft: Long
) {
    override fun toString(): String {
        val topLeftRadius = topLeft
        val topRightRadius = topRight
        val bottomRightRadius = bottomRight
        val bottomLeftRadius = bottomLeft
        val rect = "${FloatFormatter.format(this.left, 1)}, ${FloatFormatter.format(this.top, 1)}, ${FloatFormatter.format(this.right, 1)}, ${FloatFormatter.format(this.bottom, 1)}"
        // Pairwise checks around the corners mean all four corners must match to collapse the
        // output. For example, all corners at 4 by 4 print one radius, and all corners at 4 by 2
        // print x and y. Mixed corners print each corner separately.
        if (RadiusUnpacker.isSame(topLeftRadius, topRightRadius) && RadiusUnpacker.isSame(topRightRadius, bottomRightRadius) && RadiusUnpacker.isSame(bottomRightRadius, bottomLeftRadius)) {
            if (RadiusUnpacker.getX(topLeftRadius) == RadiusUnpacker.getY(topLeftRadius)) {
                return "RoundRect(rect=$rect, radius=" + FloatFormatter.format(RadiusUnpacker.getX(topLeftRadius), 1) + ")";
            }
            return "RoundRect(rect=$rect, x=" + FloatFormatter.format(RadiusUnpacker.getX(topLeftRadius), 1) + ", y=" + FloatFormatter.format(RadiusUnpacker.getY(topLeftRadius), 1) + ")";
        }
        return "RoundRect(rect=" + rect + ", topLeft=" + RadiusUnpacker.asString(topLeftRadius) + ", topRight=" + RadiusUnpacker.asString(topRightRadius) + ", bottomRight=" + RadiusUnpacker.asString(bottomRightRadius) + ", bottomLeft=" + RadiusUnpacker.asString(bottomLeftRadius) + ")";
    }

    /**
     * Not clamped: a top of 10 and a bottom of 4 give a height of -6.
     */
    val height: Float
        get() = this.bottom - this.top

    /**
     * Not clamped: a right edge left of the left edge gives a negative width.
     */
    val width: Float
        get() = this.right - this.left

    companion object {
        private val ZERO: RoundRect = createRoundRect(0.0f, 0.0f, 0.0f, 0.0f, RadiusUnpacker.getZero())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RoundRect) {
            return false
        }
        val otherRect = other
        // Edges are compared with Float.compareTo rather than ==, so NaN matches NaN and 0.0f
        // differs from -0.0f.
        if (this.left.compareTo(otherRect.left) == 0 && this.top.compareTo(otherRect.top) == 0 && this.right.compareTo(otherRect.right) == 0 && this.bottom.compareTo(otherRect.bottom) == 0 && RadiusUnpacker.isSame(this.topLeft, otherRect.topLeft) && RadiusUnpacker.isSame(this.topRight, otherRect.topRight) && RadiusUnpacker.isSame(this.bottomRight, otherRect.bottomRight) && RadiusUnpacker.isSame(this.bottomLeft, otherRect.bottomLeft)) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // The usual multiply-by-31 fold, taking the four edges first and then the four corners.
        // The radii are hashed through RadiusUnpacker.
        return (((((((((((((this.left.hashCode() * 31) + this.top.hashCode()) * 31) + this.right.hashCode()) * 31) + this.bottom.hashCode()) * 31) + RadiusUnpacker.hashCodeOf(this.topLeft)) * 31) + RadiusUnpacker.hashCodeOf(this.topRight)) * 31) + RadiusUnpacker.hashCodeOf(this.bottomRight)) * 31) + RadiusUnpacker.hashCodeOf(this.bottomLeft)
    }
}
