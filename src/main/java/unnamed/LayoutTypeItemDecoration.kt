/*
 * Draws dividers over RecyclerView children, chosen by their adapter view type through an include
 * list, an exclude list or both.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

class LayoutTypeItemDecoration(context: Context, private val includedLayouts: List<Int> = emptyList(), private val excludedLayouts: List<Int> = emptyList()) : DividerItemDecoration(context) {
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.children.forEachIndexed { _, child ->
            val position = parent.getChildAdapterPosition(child)

            // Children without an adapter position get no divider, and neither does any child when
            // the adapter is null.
            if (position != RecyclerView.NO_POSITION) {
                val adapter = parent.adapter
                val layoutPosition = adapter?.getItemViewType(position) ?: return@forEachIndexed
                // Draw divider for included view types, or for any view type not excluded
                if ((includedLayouts.isNotEmpty() && includedLayouts.contains(layoutPosition)) || (excludedLayouts.isNotEmpty() && !excludedLayouts.contains(layoutPosition))) {
                    // With both lists empty nothing is drawn; with both set the tests combine by
                    // OR, so included [1] and excluded [2] draw for types 1 and 3 but not 2.
                    drawDivider(canvas, child)
                }
            }
        }
    }
}
