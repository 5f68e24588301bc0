/*
 * Draws dividers over RecyclerView children, filtered by view type and limited to a range of child
 * indexes set by the start index, showLast and reverse layout.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ViewTypeDividerDecoration(
    context: Context,
    private val dividerStartIndex: Int = 0,
    private val viewTypeAllowed: List<Int>? = null,
    sideMargin: Float? = null,
    private val showLast: Boolean = true,
    private val excludedViewTypes: List<Int>? = null
) : DividerItemDecoration(context, sideMargin) {

    private fun isViewTypeAllowed(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // A child that is not yet bound to an adapter position still gets a divider check as
        // allowed.
        if (position == RecyclerView.NO_POSITION) return true

        val viewType = parent.adapter?.getItemViewType(position)
        // Exclusions take priority over the allow list, and a null allow list accepts every type
        // that is not excluded.
        if (excludedViewTypes?.contains(viewType) == true) return false
        val viewTypeAllowed = this.viewTypeAllowed ?: return true
        return viewTypeAllowed.contains(viewType)
    }

    /**
     * With 6 children, dividerStartIndex 2 and showLast false, the forward range is 2 until 5
     * (indexes 2 to 4), and the reversed range is 1 until 4 (indexes 1 to 3), because the offsets
     * swap ends.
     */
    private fun getDividerRange(isReverse: Boolean, itemCount: Int): IntRange {
        return if (isReverse) {
            endOffset until itemCount - dividerStartIndex
        } else {
            dividerStartIndex until itemCount - endOffset
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        val isReverse = (parent.layoutManager as? LinearLayoutManager)?.reverseLayout ?: false

        parent.children.forEachIndexed { index, view ->
            val isViewTypeAllowed = isViewTypeAllowed(parent, view)
            // The range is computed from the count of laid-out children, not from the adapter's
            // item count, so indexes are relative to the children currently attached.
            val dividerRange = getDividerRange(isReverse, childCount)
            if (isViewTypeAllowed && index in dividerRange) {
                drawDivider(canvas, view)
            }
        }
    }

    private val endOffset: Int
        get() = if (showLast) 0 else 1
}
