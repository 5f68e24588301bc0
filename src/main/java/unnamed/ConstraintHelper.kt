/*
 * Groups the anchor-setting function objects into tables and provides the reset steps they run
 * before setting a new anchor. The left-anchor objects call applyHorizontalReset and the
 * right-anchor objects call applyVerticalReset. Each reset clears the matching start or end
 * anchors according to layout direction. resolveIndex remaps negative indices by direction.
 */
package unnamed
import androidx.constraintlayout.core.state.ConstraintReference

object ConstraintHelper {
    /**
     * Row 0 holds the left-side anchors and row 1 the right-side ones. Unlike the vertical and
     * baseline tables, this one is public.
     */
    val horizontalRules = arrayOf(
        arrayOf(LeftToLeft, LeftToRight),
        arrayOf(RightToLeft, RightToRight)
    )
    private val verticalRules = arrayOf(
        arrayOf(TopToTop, TopToBottom),
        arrayOf(BottomToTop, BottomToBottom)
    )
    private val baselineRule = BaselineToBaseline

    /**
     * Clears the left anchors plus the logical side that coincides with left: start in Ltr, end in
     * Rtl. Any other direction clears only the left anchors.
     */
    private fun resetHorizontalAnchors(reference: ConstraintReference, layoutDirection: TextDirection2) {
        reference.leftToLeft(null)
        reference.leftToRight(null)
        when (layoutDirection) {
            TextDirection2.Ltr -> {
                reference.startToStart(null)
                reference.startToEnd(null)
            }
            TextDirection2.Rtl -> {
                reference.endToStart(null)
                reference.endToEnd(null)
            }
            else -> {}
        }
    }

    /**
     * Clears the right anchors plus the logical side that coincides with right: end in Ltr, start
     * in Rtl. Any other direction clears only the right anchors.
     */
    private fun resetVerticalAnchors(reference: ConstraintReference, layoutDirection: TextDirection2) {
        reference.rightToLeft(null)
        reference.rightToRight(null)
        when (layoutDirection) {
            TextDirection2.Ltr -> {
                reference.endToStart(null)
                reference.endToEnd(null)
            }
            TextDirection2.Rtl -> {
                reference.startToStart(null)
                reference.startToEnd(null)
            }
            else -> {}
        }
    }

    /**
     * Non-negative indices pass through unchanged. In Ltr, -2 and -1 become 0 and 1; in other
     * directions, -1 and -2 become 0 and 1, so the order of the two flips with direction. Other
     * negative values land outside that range: -3 gives -1 in Ltr and 2 otherwise.
     */
    fun resolveIndex(index: Int, layoutDirection: TextDirection2): Int {
        return if (index >= 0) {
            index
        } else if (layoutDirection == TextDirection2.Ltr) {
            index + 2
        } else {
            -index - 1
        }
    }

    fun applyHorizontalReset(reference: ConstraintReference, layoutDirection: TextDirection2) {
        resetHorizontalAnchors(reference, layoutDirection)
    }

    fun applyVerticalReset(reference: ConstraintReference, layoutDirection: TextDirection2) {
        resetVerticalAnchors(reference, layoutDirection)
    }
}
