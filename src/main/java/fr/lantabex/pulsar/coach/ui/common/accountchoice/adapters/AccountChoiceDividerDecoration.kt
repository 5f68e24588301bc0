package fr.lantabex.pulsar.coach.ui.common.accountchoice.adapters

import android.content.Context
import android.graphics.Canvas
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import unnamed.DividerItemDecoration
import unnamed.CoachLayouts

class AccountChoiceDividerDecoration(context: Context) : DividerItemDecoration(context, 0f) {

    /**
     * onDrawOver runs after the children are drawn, so dividers appear on top of item content.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        // Children without an adapter position get a null entry, so the list keeps one entry per
        // child. It is read on each draw pass.
        val viewTypes = parent.children
            .map { parent.getChildAdapterPosition(it) }
            .map { if (it != RecyclerView.NO_POSITION) parent.adapter?.getItemViewType(it) else null }
            .toList()

        // A divider goes below the last child and below any child followed by an item that takes one above it
        parent.children.forEachIndexed { i, child ->
            if (i == childCount - 1 || i < childCount - 1 && viewTypes[i + 1] == CoachLayouts.itemWithDividerAbove && viewTypes[i] != CoachLayouts.itemWithoutDividerBelow) {
                drawDivider(c, child)
            }
        }
    }
}
