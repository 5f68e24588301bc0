/*
 * Wraps an intrinsic measurable so that measuring it yields a fixed-size result built from its min
 * or max intrinsic width or height. All intrinsic queries and the tag pass straight through to the
 * wrapped measurable.
 */
package unnamed
import androidx.compose.ui.layout.IntrinsicMeasurable

internal class IntrinsicSizeLayoutModifier(
    private val measurable: IntrinsicMeasurable,
    private val minMax: IntrinsicMinMax,
    private val widthHeight: IntrinsicWidthHeight
) : ConstrainedMeasurable {
    /**
     * For Width, the result takes the chosen intrinsic width at the constraints' max height, and
     * the max height itself. For example, with max height 100 and maxIntrinsicWidth(100) = 40, the
     * result is 40 by 100. Any other widthHeight value mirrors this for height, using the max
     * width.
     */
    override fun measure(constraints: Long): androidx.compose.ui.layout.l =
        when (widthHeight) {
            IntrinsicWidthHeight.Width -> FixedSizeSpacer(
                if (minMax == IntrinsicMinMax.Max) {
                    measurable.maxIntrinsicWidth(LayoutConstraints.maxHeight(constraints))
                } else {
                    measurable.minIntrinsicWidth(LayoutConstraints.maxHeight(constraints))
                },
                LayoutConstraints.maxHeight(constraints)
            )
            else -> FixedSizeSpacer(
                LayoutConstraints.maxWidth(constraints),
                if (minMax == IntrinsicMinMax.Max) {
                    measurable.maxIntrinsicHeight(LayoutConstraints.maxWidth(constraints))
                } else {
                    measurable.minIntrinsicHeight(LayoutConstraints.maxWidth(constraints))
                }
            )
        }

    override fun minIntrinsicHeight(width: Int): Int = measurable.minIntrinsicHeight(width)

    override fun minIntrinsicWidth(height: Int): Int = measurable.minIntrinsicWidth(height)

    override fun maxIntrinsicWidth(height: Int): Int = measurable.maxIntrinsicWidth(height)

    override fun maxIntrinsicHeight(width: Int): Int = measurable.maxIntrinsicHeight(width)

    override val tag: Any?
        get() = measurable.tag
}
