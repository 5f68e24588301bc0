/*
 * Measure policy whose four intrinsic-size queries default to handing the policy, the receiver
 * scope, the measurable and the given size to IntrinsicsDelegate, so an implementer only has to
 * supply measure. refresh looks up the layout node for this policy through LayoutNodes and
 * refreshes that node.
 */
package unnamed
import androidx.compose.ui.layout.IntrinsicMeasurable

internal interface IntrinsicMeasurePolicy : Measurable3, EventListenerBase {
    fun LayoutDirectionDensity.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int = IntrinsicsDelegate.minIntrinsicHeight(this@IntrinsicMeasurePolicy, this, measurable, height)

    fun LayoutDirectionDensity.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int = IntrinsicsDelegate.minIntrinsicWidth(this@IntrinsicMeasurePolicy, this, measurable, width)

    fun LayoutDirectionDensity.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int = IntrinsicsDelegate.maxIntrinsicWidth(this@IntrinsicMeasurePolicy, this, measurable, width)

    fun LayoutDirectionDensity.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int = IntrinsicsDelegate.maxIntrinsicHeight(this@IntrinsicMeasurePolicy, this, measurable, height)

    /**
     * Sole abstract member, which every implementation must provide.
     */
    fun androidx.compose.ui.layout.f.measure(measurable: ConstrainedMeasurable, constraints: Long): CountedSurface

    override fun refresh() {
        LayoutNodes.layoutNodeOf(this).refresh()
    }
}
