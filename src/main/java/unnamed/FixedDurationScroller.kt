/*
 * Routes both startScroll overloads of a platform Scroller to the five-argument super call with a
 * constant duration.
 */
package unnamed

import android.content.Context
import android.widget.Scroller

/**
 * Scroller that always scrolls for 1000 ms, whatever duration is requested.
 */
class FixedDurationScroller(context: Context) : Scroller(context) {
    @Suppress("MissingSuperCall")
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, ignoredDuration: Int) {
        // The duration argument is discarded in favour of the constant.
        super.startScroll(startX, startY, dx, dy, 1000)
    }

    @Suppress("MissingSuperCall")
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        // Without this override, the four-argument form would use the Scroller's default duration;
        // here it gets 1000 ms too.
        super.startScroll(startX, startY, dx, dy, 1000)
    }

    companion object
}
