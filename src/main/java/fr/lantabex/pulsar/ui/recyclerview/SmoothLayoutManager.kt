/*
 * Replaces the default smooth scroll of a linear layout manager with a scroller that puts the
 * target item at the top of the list and sets the scroll speed from screen density. Each
 * smoothScrollToPosition call builds a new scroller, and that scroller asks its attached layout
 * manager for the direction toward the target.
 */
package fr.lantabex.pulsar.ui.recyclerview

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SmoothLayoutManager(private val context: Context) : LinearLayoutManager(context) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        val smoothScroller = PositionSmoothScroller(context).apply { targetPosition = position }
        startSmoothScroll(smoothScroller)
    }

    private class PositionSmoothScroller(
        context: Context,
    ) : LinearSmoothScroller(context) {

        override fun getVerticalSnapPreference(): Int {
            // SNAP_TO_START lines the target's top up with the list's top, rather than stopping
            // once the item is visible.
            return SNAP_TO_START
        }

        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            // The layout manager supplies the direction vector, so LinearSmoothScroller scrolls
            // toward a target that is not laid out.
            return (layoutManager as? RecyclerView.SmoothScroller.ScrollVectorProvider)
                ?.computeScrollVectorForPosition(targetPosition)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // The result is milliseconds per pixel, so at 480 dpi each pixel takes about 0.21 ms.
            return 100f / displayMetrics.densityDpi
        }
    }

    companion object {

    }
}
