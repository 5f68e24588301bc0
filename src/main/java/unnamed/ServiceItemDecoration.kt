/*
 * Sets the vertical spacing between list rows from their layout types. getItemOffsets finds the
 * row's adapter position and view type, then asks spacingAtTop for the top gap and spacingAfter
 * for the bottom gap. spacingAfter may look at the next row's type through spacingBeforeType. Each
 * helper returns a dimension resource id, which is turned into pixels only at the end.
 */
package unnamed

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ServiceItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * Picks the gap below a row from the type of the row after it; itemType matters only when a
     * block follows a block title.
     */
    private fun spacingBeforeType(itemType: Int, nextItemType: Int) = when (nextItemType) {
        SecurPassLayouts.item_section_title -> SpacingDimens.spacing_section_end
        SecurPassLayouts.item_entry, SecurPassLayouts.item_entry_secondary -> SpacingDimens.spacing_entry

        SecurPassLayouts.item_note -> SpacingDimens.spacing_before_note

        SecurPassLayouts.item_block ->
            if (itemType == SecurPassLayouts.item_block_title) SpacingDimens.spacing_custom
            else SpacingDimens.spacing_default

        else -> SpacingDimens.spacing_default
    }

    /**
     * Section titles, custom sections and headers always get the custom gap, even when last. Other
     * rows get the section-end gap when last, so position + 1 is read only when that row exists.
     */
    private fun spacingAfter(
        position: Int,
        itemType: Int,
        adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
    ): Int {
        val isLastItem = position == (adapter.itemCount - 1)
        return when (itemType) {
            SecurPassLayouts.item_section_title,
            SecurPassLayouts.item_custom_section,
            SecurPassLayouts.item_header -> SpacingDimens.spacing_custom

            // Last item: section end spacing, otherwise the spacing for the next item
            else -> if (isLastItem) {
                SpacingDimens.spacing_section_end
            } else {
                spacingBeforeType(itemType, adapter.getItemViewType(position + 1))
            }
        }
    }

    /**
     * Only the first row's gap depends on its type; every later row gets the top spacing.
     */
    private fun spacingAtTop(position: Int, itemType: Int): Int {
        return when {
            position == 0 -> when (itemType) { // first item
                SecurPassLayouts.item_header -> SpacingDimens.spacing_top
                SecurPassLayouts.item_custom_section -> SpacingDimens.spacing_custom
                else -> SpacingDimens.spacing_default
            }
            // Normal behavior: add the spacing with the previous item
            else -> SpacingDimens.spacing_top
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        @Suppress("UNCHECKED_CAST")
        val adapter = parent.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder> ?: return
        // a row on its way out of a changing list has no position any more: it keeps no offsets
        val position = parent.getChildAdapterPosition(view).takeIf { it != RecyclerView.NO_POSITION } ?: return
        val viewType = adapter.getItemViewType(position)

        // Left and right stay zero, and both resource ids are converted with
        // getDimensionPixelOffset.
        outRect.set(
            0,
            view.resources.getDimensionPixelOffset(spacingAtTop(position, viewType)),
            0,
            view.resources.getDimensionPixelOffset(spacingAfter(position, viewType, adapter))
        )
    }
}
