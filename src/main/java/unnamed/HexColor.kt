/*
 * A ColorSource holding one color string; equals and hashCode depend on that string alone, and
 * reading it before it is set throws.
 */
package unnamed

class HexColor protected constructor() : ColorSource() {
    lateinit var color: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HexColor) return false

        if (color != other.color) return false

        return true
    }

    override fun hashCode(): Int {
        return color.hashCode()
    }

    override fun toString(): String {
        return "HexString(color=$color)"
    }
}
