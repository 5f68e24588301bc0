/*
 * Declares a layout participant bound to a layout node, exposing its attachment state, update
 * observation, layout requests and invalidation, measuring, alignment line data and an optional
 * parent owner.
 */
package unnamed

import androidx.compose.ui.node.a
import androidx.compose.ui.node.p
import androidx.compose.ui.layout.AlignmentLine

internal interface LayoutOwner : ConstrainedMeasurable {
    val layoutNode: p
    val isAttached: Boolean


    fun observeUpdates(block: (LayoutOwner) -> Unit)


    fun requestLayout()


    fun invalidateLayout()


    fun measureAndLayout()


    val alignmentLines: a


    val alignmentPositions: Map<AlignmentLine, Int>


    val parentOwner: LayoutOwner?
}
