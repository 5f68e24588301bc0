/*
 * Paints with one solid color. applyTo makes the paint opaque, sets the color with the requested
 * alpha multiplied into it, and removes any shader. Equality and the hash code depend only on the
 * color.
 */
package unnamed
import androidx.compose.ui.graphics.Color

class SolidColorPainter(val value: Color) : Brush() {
    override fun applyTo(size: Size, p: Paint, alpha: Float) {
        p.alpha = 1.0f
        // The requested alpha is folded into the color itself
        val color = if (alpha == 1.0f) {
            value
        } else {
            // A color alpha of 0.8 with a requested alpha of 0.5 gives 0.4.
            value.copy(alpha = value.alpha * alpha)
        }
        p.color = color
        // A shader left on the paint would draw over the plain color.
        if (p.shader != null) {
            p.shader = null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SolidColorPainter) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "SolidColor(value=$value)"
    }
}
