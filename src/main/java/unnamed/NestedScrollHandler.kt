/*
 * Each pre or post scroll starts a nested scroll for the axes of the available offset and the
 * source's type, then dispatches deltas converted by negatedTruncate. The parent's integer
 * consumption is turned back into an Offset by negateUnconsumed. Flings are dispatched and then
 * end any nested scroll on both types. A single consumed buffer is shared by the two scroll
 * callbacks and cleared before each dispatch.
 */
package unnamed

import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity
import androidx.core.view.h

/*
* Forwards Compose nested scroll and fling events to the nested scrolling helper of the host view.
*/
class NestedScrollHandler(
    private val view: View
) : NestedScrollConnection {
    /**
     * Nested scrolling is enabled on the helper, because a disabled helper refuses to start nested
     * scrolls.
     */
    private val nestedHelper = ScrollingChildHelper(view).apply {
        setNestedScrollingEnabled(true)
    }

    init {
        h.F0(view, true)
    }

    /**
     * Checks type values 0 and 1 separately so that neither is left active after a fling.
     */
    private fun stopNestedScrolling() {
        if (nestedHelper.hasNestedScrollingParent(0)) {
            nestedHelper.stopNestedScroll(0)
        }
        if (nestedHelper.hasNestedScrollingParent(1)) {
            nestedHelper.stopNestedScroll(1)
        }
    }

    /**
     * Scratch array of two ints that the parent fills with its consumption; it is reused across
     * calls to avoid allocating one per event.
     */
    private val consumed = IntArray(2)

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val type = scrollAxisFlag(source)
        val axes: Int = scrollAxes(available)
        // When no parent accepts the nested scroll, nothing is consumed, so Offset.Zero goes back
        // to Compose.
        if (!nestedHelper.startNestedScroll(axes, type)) {
            return Offset.Zero
        }
        consumed.fill(0)
        nestedHelper.dispatchNestedPreScroll(
            available.x.negatedTruncate(),
            available.y.negatedTruncate(),
            consumed,
            null,
            type
        )
        return negateUnconsumed(consumed, available)
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        val type = scrollAxisFlag(source)
        val axes: Int = scrollAxes(available)
        if (!nestedHelper.startNestedScroll(axes, type)) {
            return Offset.Zero
        }
        // The parameter named consumed shadows this field, so this. picks the scratch buffer.
        this.consumed.fill(0)
        nestedHelper.dispatchNestedScroll(
            consumed.x.negatedTruncate(),
            consumed.y.negatedTruncate(),
            available.x.negatedTruncate(),
            available.y.negatedTruncate(),
            null,
            type,
            this.consumed
        )
        return negateUnconsumed(this.consumed, available)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // If the parent reports that it handled the pre-fling, all of the available velocity is
        // reported as consumed; otherwise none is.
        val velocity = if (nestedHelper.dispatchNestedPreFling(
                available.x.negateOffset(),
                available.y.negateOffset()
            )
        ) available else Velocity.Zero
        stopNestedScrolling()
        return velocity
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // The true argument tells the parent that this fling counts as consumed by the child.
        val velocity = if (nestedHelper.dispatchNestedFling(
                available.x.negateOffset(),
                available.y.negateOffset(),
                true
            )
        ) available else Velocity.Zero
        stopNestedScrolling()
        return velocity
    }

}
