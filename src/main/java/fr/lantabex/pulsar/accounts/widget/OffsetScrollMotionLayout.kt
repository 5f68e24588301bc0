package fr.lantabex.pulsar.accounts.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * MotionLayout that only lets a nested pre-scroll coming from a RecyclerView through
 * when [shouldOffsetScroll] allows it.
 */
class OffsetScrollMotionLayout @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : MotionLayout(context, attributeSet, defStyleAttr) {

    /**
     * When set, the item at position 1 instead of position 0 is checked before a downward
     * scroll is let through.
     */
    var offsetNeeded: Boolean = false

    /**
     * Checks that the item at [position] is shown and that its top is not above the top of the
     * parent NestedScrollView, or of the RecyclerView itself when there is no such parent.
     */
    private fun isItemInView(recyclerView: RecyclerView, position: Int): Boolean {
        // A null holder means the item is not laid out by the RecyclerView at the moment, so it
        // counts as not in view.
        val itemView = recyclerView.findViewHolderForAdapterPosition(position)?.itemView
        return if (itemView != null && itemView.isShown) {
            val parent = recyclerView.parent
            val location = IntArray(2)

            // Inside a NestedScrollView the RecyclerView's own top moves with the content, so the
            // parent's top is used as the fixed reference.
            if (parent is NestedScrollView) {
                parent.getLocationOnScreen(location)
            } else {
                recyclerView.getLocationOnScreen(location)
            }
            val parentY = location[1]

            val itemY = IntArray(2)
            itemView.getLocationOnScreen(itemY)

            // Both values are screen coordinates. Equal tops count as in view, and an item whose
            // top is above the reference by even one pixel does not.
            itemY[1] >= parentY
        } else {
            false
        }
    }

    /**
     * The scroll is let through in two cases:
     * - scrolling down (dy > 0) while the checked item is not in view or no offset is needed.
     * - scrolling up (dy < 0) while the item at position 0 is in view.
     */
    private fun shouldOffsetScroll(recyclerView: RecyclerView, dy: Int) : Boolean{
        // With offsetNeeded false, both checks look at position 0.
        val isCurrentFirstItemVisible = isItemInView(recyclerView, if (offsetNeeded) 1 else 0)
        val isSecondItemVisible = isItemInView(recyclerView, 0)

        // dy == 0 is never let through. For example, dy = 5 with offsetNeeded false passes
        // whatever is visible.
        return (dy > 0 && (!isCurrentFirstItemVisible || !offsetNeeded)) ||
                (dy < 0 && isSecondItemVisible)
    }

    /**
     * When the target is or holds a RecyclerView, the nested scroll only reaches the MotionLayout
     * when [shouldOffsetScroll] allows it.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // Only the first RecyclerView child of a SwipeRefreshLayout is checked. Any other target
        // skips the filter and goes straight to super.
        val recyclerView: RecyclerView? = when (target) {
            is RecyclerView -> target
            is SwipeRefreshLayout -> target.children.firstOrNull { it is RecyclerView } as RecyclerView?
            else -> null
        }

        if (recyclerView != null && !shouldOffsetScroll(recyclerView, dy)) {
            // Returning without super leaves consumed untouched, so the MotionLayout takes none of
            // the scroll.
            return
        }

        super.onNestedPreScroll(target, dx, dy, consumed, type)
    }
}
