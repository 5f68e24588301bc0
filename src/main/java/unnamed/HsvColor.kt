/*
 * Holds a colour as hue, saturation and value, and gives it value-based equality, hashing and
 * text; only h is readable from outside.
 */
package unnamed

class HsvColor(
    val h: Float,
    private val s: Float,
    private val v: Float
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HsvColor) return false

        // Float.compareTo treats NaN as equal to NaN and 0.0f as different from -0.0f, which
        // matches Float.hashCode used below.
        if (h.compareTo(other.h) != 0) return false
        if (s.compareTo(other.s) != 0) return false
        if (v.compareTo(other.v) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = h.hashCode()
        result = 31 * result + s.hashCode()
        result = 31 * result + v.hashCode()
        return result
    }

    override fun toString(): String {
        return "ColorHSV(h=$h, s=$s, v=$v)"
    }
}
