/*
 * Item decoration that, when the adapter is a ViewFactory, asks it for a view on every draw pass
 * and paints that view over the list. The view is pinned to the bottom edge and offset by its
 * start margin.
 */
package unnamed

import android.graphics.Canvas
import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat
import androidx.recyclerview.widget.RecyclerView

class StickyHeaderDecoration : RecyclerView.ItemDecoration() {

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        val adapter = parent.adapter
        if (adapter !is ViewFactory) return

        val stickyView = adapter.createView(parent) ?: return
        // measuredHeight is 0 for a view that has not been measured, which would place it at the
        // parent's bottom edge and outside the visible area.
        val headerHeight = stickyView.measuredHeight

        // save and restore keep the translation from leaking into later drawing on the same
        // canvas.
        canvas.save()
        stickyView.translationX = ((stickyView.layoutParams as? ViewGroup.MarginLayoutParams)
            ?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0).toFloat()
        stickyView.translationY = (parent.height - headerHeight).toFloat()
        canvas.translate(
            ((stickyView.layoutParams as? ViewGroup.MarginLayoutParams)
                ?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0).toFloat(),
            (parent.height - headerHeight).toFloat()
        )
        stickyView.draw(canvas)
        canvas.restore()
    }
}
