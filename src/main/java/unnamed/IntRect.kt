/*
 * Holds integer left, top, right and bottom edges and derives width and height as differences, so
 * left 2 and right 10 give width 8; equality compares all four edges and hashCode combines them in
 * that same order.
 */
package unnamed

/**
 * An immutable 2D rectangle with integer bounds.
 */
class IntRect(
    val left: Int,
    val top: Int,
    private val right: Int,
    private val bottom: Int
) {

    companion object {
        private val ZERO: IntRect = IntRect(0, 0, 0, 0)
    }

    /**
     * The height of this rectangle.
     */
    val height: Int
        get() = bottom - top

    /**
     * The width of this rectangle.
     */
    val width: Int
        get() = right - left

    override fun toString(): String = "IntRect.fromLTRB($left, $top, $right, $bottom)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntRect) return false
        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false
        return true
    }

    /**
     * Folds the four edges with multiplier 31, so equal rectangles always get equal hashes.
     */
    override fun hashCode(): Int = 31 * (31 * (31 * left.hashCode() + top.hashCode()) + right.hashCode()) + bottom.hashCode()
}
