/*
 * Color source wrapping one Int. Equality and hash follow that Int, and toString prints it under
 * the name Pure.
 */
package unnamed

class PureColor(val color: Int) : ColorSource() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PureColor) return false
        return color == other.color
    }

    override fun hashCode(): Int = Integer.hashCode(color)

    override fun toString(): String {
        return "Pure(color=$color)"
    }
}
