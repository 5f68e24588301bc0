/*
 * Layout modifier contract whose four intrinsic-size extensions each forward to the matching
 * IntrinsicDefaults function, so an implementer must supply only measure, which takes a
 * ConstrainedMeasurable with a raw Long constraints value and returns a CountedSurface.
 */
package unnamed
import androidx.compose.ui.layout.IntrinsicMeasurable

interface IntrinsicLayoutModifier : androidx.compose.ui.d.b {

    fun LayoutDirectionDensity.intrinsicWidthForHeight(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        // this@IntrinsicLayoutModifier passes the modifier and plain this passes the
        // LayoutDirectionDensity receiver, so the default sees both the modifier and the measuring
        // context; the other three methods use the same pattern.
        return IntrinsicDefaults.intrinsicWidthForHeight(this@IntrinsicLayoutModifier, this, measurable, height)
    }

    fun LayoutDirectionDensity.intrinsicHeightForWidth(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        return IntrinsicDefaults.intrinsicHeightForWidth(this@IntrinsicLayoutModifier, this, measurable, width)
    }

    fun LayoutDirectionDensity.maxIntrinsicHeightForWidth(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        return IntrinsicDefaults.maxIntrinsicHeightForWidth(this@IntrinsicLayoutModifier, this, measurable, width)
    }

    fun LayoutDirectionDensity.maxIntrinsicWidthForHeight(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        return IntrinsicDefaults.maxIntrinsicWidthForHeight(this@IntrinsicLayoutModifier, this, measurable, height)
    }

    fun androidx.compose.ui.layout.f.measure(measurable: ConstrainedMeasurable, constraints: Long): CountedSurface

}
