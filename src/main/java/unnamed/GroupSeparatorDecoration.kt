/*
 * Draws dividers over the visible rows of a RecyclerView, deciding for each row from its view type
 * and the next adapter item's type. A divider goes between two items, below a header that is
 * followed by an item, before any section and below every separated item.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

class GroupSeparatorDecoration(context: Context) : DividerItemDecoration(context) {


    override fun onDrawOver(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // This is the adapter's item count, not the count of attached children.
        val itemCount = parent.adapter?.itemCount ?: 0
        parent.children.forEachIndexed { i, child ->
            val position = parent.getChildAdapterPosition(child)
            parent.adapter?.apply {
                val itemViewType = getItemViewType(position)
                val displayCondition = when {
                    // The last adapter item has no successor, so the next type is null and only
                    // the separatedItemLayout rule can still match it.
                    position + 1 < itemCount -> getItemViewType(position + 1)
                    else -> null
                }.let {

                    return@let (itemViewType == SecurPassLayouts.itemLayout && it == SecurPassLayouts.itemLayout)
                            .or(itemViewType == SecurPassLayouts.headerLayout && it == SecurPassLayouts.itemLayout)
                            .or(it == SecurPassLayouts.sectionLayout)
                            .or(itemViewType == SecurPassLayouts.separatedItemLayout)
                }

                if (displayCondition) drawDivider(canvas, child)
            }
        }
    }
}
