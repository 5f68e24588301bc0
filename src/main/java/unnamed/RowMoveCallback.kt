/*
 * Drives drag-to-reorder of RecyclerView rows through ItemTouchHelper. Vertical drags report the
 * source and target adapter positions to onRowMoved. The dragged row is tinted while the drag is
 * active, and the theme background is restored when it ends. Swiping is disabled.
 */
package unnamed

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class RowMoveCallback(
    private val context: Context,
    private val onRowMoved: (Int, Int) -> Unit
) : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
    override fun onMove(
        recyclerView: RecyclerView,
        dragged: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning true tells ItemTouchHelper the row now sits at the target position, so
        // onRowMoved is expected to move the item in the adapter.
        onRowMoved(dragged.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // The tint applies to any non-idle state, which here can only be a drag. The idle
            // state falls through to the default handling.
            viewHolder?.itemView?.setBackgroundColor(ContextColors.resolveColor(context, ColorResource.rowDragBackground))
        } else {
            super.onSelectedChanged(viewHolder, actionState)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)

        // Restores the theme's colorBackground, undoing the tint set in onSelectedChanged.
        viewHolder.itemView.setBackgroundColor(ContextColors.resolveColor(context, android.R.attr.colorBackground))
    }

    /**
     * Swipe flags are 0 in the constructor, so ItemTouchHelper does not call this.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
}
