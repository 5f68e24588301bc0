/*
 * Shares one outline provider that builds a rectangle outline from the packed size, ignoring
 * layout direction and density.
 */
package unnamed
import androidx.compose.ui.unit.Density

object RectangleShapeHolder {
    private val RECTANGLE_SHAPE: OutlineProvider = object : OutlineProvider {
        override fun toString(): String = "RectangleShape"

        override fun createOutline(size: Long, layoutDirection: TextDirection, density: Density): ClipShape.RectShape {
            return ClipShape.RectShape(DimensionUtils.toStyledSpan(size))
        }
    }

    @JvmStatic
    fun getRectangleShape(): OutlineProvider {
        return RECTANGLE_SHAPE
    }
}
