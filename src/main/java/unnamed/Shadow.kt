/*
 * Immutable shadow description made of a color, an offset and a blur radius. The defaults give a
 * black shadow with no offset or blur, shared as NONE. Equality and hash compare all three fields
 * by value, so two separately built shadows with the same values are equal.
 */
package unnamed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

class Shadow(
    val color: Color = Color(0xFF000000),
    val offset: Offset = Offset.Zero,
    val blurRadius: Float = 0f,
) {

    companion object {
        /**
         * Shared instance, equal to any Shadow built with the defaults.
         */
        val NONE = Shadow()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Shadow) return false

        if (color != other.color) return false
        if (offset != other.offset) return false
        if (blurRadius != other.blurRadius) return false

        return true
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + offset.hashCode()
        result = 31 * result + blurRadius.hashCode()
        return result
    }

    override fun toString(): String {
        return "Shadow(color=$color, offset=$offset, blurRadius=$blurRadius)"
    }
}
