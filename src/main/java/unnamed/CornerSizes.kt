/*
 * Corner-size factories: an Int gives a percentage-based size, a Float a fixed one, and a constant
 * size always resolves to zero pixels.
 */
package unnamed

import androidx.compose.foundation.shape.PercentCornerSize
import androidx.compose.ui.unit.Density

fun CornerSize(percent: Int): CornerSize = PercentCornerSize(percent)

fun CornerSize(size: Float): CornerSize = FixedCornerSize(size)

val ZeroCornerSize: CornerSize = object : CornerSize {
    override fun toPx(shapeSize: Long, density: Density) = 0f
    override fun toString() = "ZeroCornerSize"
}
