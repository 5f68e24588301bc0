/*
 * Lets focus search lay out list items past the visible window, one item at a time, until a
 * caller-supplied block finds something or the list ends. withDirection records the visible range
 * in the shared IntervalSet, then asks nextInterval for a range grown by one item in the requested
 * direction, swaps it in, remeasures state and runs the block. canMove, built on
 * isUnsupportedDirection, hasNextItem and hasPreviousItem, decides whether growth is still
 * possible. Left/Right and Above/Below map onto list start or end by layout direction and
 * reverseLayout.
 */
package unnamed

import unnamed.DirectionalFocusManager.Direction
import unnamed.DirectionalFocusManager.FocusState

/**
 * Lays out items beyond the visible bounds of lazy layouts.
 */
internal class LazyBeyondBoundsScope(
    private val state: VisibleItemsState,
    private val beyondBoundsInfo: IntervalSet,
    private val reverseLayout: Boolean,
    private val layoutDirection: TextDirection2,
    private val orientation: Orientation2,
) : KeyedValue<DirectionalFocusManager>, DirectionalFocusManager {

    /**
     * Together with value below, this exposes the scope itself under LocalDirectionalFocusManager.
     */
    override val key: LazyDefault<DirectionalFocusManager>
        get() = LocalDirectionalFocusManager

    override val value: DirectionalFocusManager
        get() = this

    /**
     * Extends the laid out interval in [direction] one item at a time and runs the [block]
     * until it returns a non-null result or there is no more content. The block receives a
     * [FocusState] object which tells whether more content is available in that direction.
     */
    override fun <T> withDirection(direction: Direction, block: Function1<FocusState, T>): T? {
        return if (state.itemCount > 0 && state.hasVisibleItems) {
            // The starting interval is the visible range, for example items 3..7.
            var currentInterval = beyondBoundsInfo.addInterval(state.firstVisibleIndex, state.lastVisibleIndex)
            var modifiedDirection: T? = null
            // Stops at the first non-null block result or when canMove finds no item beyond the
            // interval; a block that keeps returning null ends with null once the edge is reached.
            while (modifiedDirection == null && canMove(currentInterval, direction)) {
                // Extend this interval to include the next item
                val extendedInterval = nextInterval(currentInterval, direction)
                // This interval is cleaned up when we move to the next interval.
                beyondBoundsInfo.removeInterval(currentInterval)
                currentInterval = extendedInterval
                // Remeasuring after the swap lets the block see the newly included item laid out.
                state.remeasure() // Re-measure.
                // The FocusState reads currentInterval only when queried, so isFocused tells
                // whether still more content lies beyond. Example: itemCount 10, visible 3..7,
                // After: the first pass grows to 3..8 and isFocused is true (8 < 9). The second
                // pass grows to 3..9 and isFocused is false, and the loop then ends if the block
                // still returns null.
                modifiedDirection = block(object : FocusState {
                    override val isFocused: Boolean
                        get() = canMove(currentInterval, direction)
                })
            }
            // Cleanup any dangling intervals when we exit.
            beyondBoundsInfo.removeInterval(currentInterval)
            // On exit, remeasure.
            state.remeasure()
            // Either the block's first non-null result, or null when the list edge was reached
            // without one.
            modifiedDirection
        } else {
            // With no items or nothing visible there is no range to grow, so the block runs once
            // with emptyFocusState, and no interval is added and no remeasure is done.
            block(emptyFocusState)
        }
    }

    /**
     * Adds and returns an interval one item wider than currentInterval: start - 1 grows toward the
     * list start, end + 1 toward the end. The old interval is left in place for withDirection to
     * remove.
     */
    private fun nextInterval(currentInterval: IntervalSet.Interval, direction: Direction): IntervalSet.Interval {
        val start = currentInterval.start
        val end = currentInterval.end
        return when (direction) {
            Direction.After -> beyondBoundsInfo.addInterval(start, end + 1)
            // For Right, LTR grows toward the end and RTL toward the start, and reverseLayout
            // swaps the two; any other layout direction gets an interval of unchanged size.
            Direction.Right -> when (layoutDirection) {
                TextDirection2.Ltr ->
                    if (reverseLayout) {
                        beyondBoundsInfo.addInterval(start - 1, end)
                    } else {
                        beyondBoundsInfo.addInterval(start, end + 1)
                    }
                TextDirection2.Rtl ->
                    if (reverseLayout) {
                        beyondBoundsInfo.addInterval(start, end + 1)
                    } else {
                        beyondBoundsInfo.addInterval(start - 1, end)
                    }
                else -> beyondBoundsInfo.addInterval(start, end)
            }
            Direction.Before -> beyondBoundsInfo.addInterval(start - 1, end)
            // Left mirrors Right in every case.
            Direction.Left -> when (layoutDirection) {
                TextDirection2.Ltr ->
                    if (reverseLayout) {
                        beyondBoundsInfo.addInterval(start, end + 1)
                    } else {
                        beyondBoundsInfo.addInterval(start - 1, end)
                    }
                TextDirection2.Rtl ->
                    if (reverseLayout) {
                        beyondBoundsInfo.addInterval(start - 1, end)
                    } else {
                        beyondBoundsInfo.addInterval(start, end + 1)
                    }
                else -> beyondBoundsInfo.addInterval(start, end)
            }
            // Below grows toward the end unless reverseLayout is set; Above does the opposite.
            Direction.Below ->
                if (reverseLayout) {
                    beyondBoundsInfo.addInterval(start - 1, end)
                } else {
                    beyondBoundsInfo.addInterval(start, end + 1)
                }
            Direction.Above ->
                if (reverseLayout) {
                    beyondBoundsInfo.addInterval(start, end + 1)
                } else {
                    beyondBoundsInfo.addInterval(start - 1, end)
                }
            else -> unsupportedBoundsError()
        }
    }

    /**
     * Uses the same direction mapping as nextInterval, so it answers whether that growth would
     * stay within 0..itemCount-1.
     */
    private fun canMove(interval: IntervalSet.Interval, direction: Direction): Boolean {
        return when {
            // Directions across the orientation, Left/Right on a vertical list or Above/Below on a
            // horizontal one, never allow growth.
            isUnsupportedDirection(direction) -> false
            direction == Direction.After ->
                hasNextItem(interval, this)
            direction == Direction.Right -> {
                when (layoutDirection) {
                    TextDirection2.Ltr ->
                        if (reverseLayout) {
                            hasPreviousItem(interval)
                        } else {
                            hasNextItem(interval, this)
                        }
                    TextDirection2.Rtl ->
                        if (reverseLayout) {
                            hasNextItem(interval, this)
                        } else {
                            hasPreviousItem(interval)
                        }
                }
            }
            direction == Direction.Before ->
                hasPreviousItem(interval)
            direction == Direction.Left -> {
                when (layoutDirection) {
                    TextDirection2.Ltr ->
                        if (reverseLayout) {
                            hasNextItem(interval, this)
                        } else {
                            hasPreviousItem(interval)
                        }
                    TextDirection2.Rtl ->
                        if (reverseLayout) {
                            hasPreviousItem(interval)
                        } else {
                            hasNextItem(interval, this)
                        }
                }
            }
            direction == Direction.Below ->
                if (reverseLayout) {
                    hasPreviousItem(interval)
                } else {
                    hasNextItem(interval, this)
                }
            direction == Direction.Above ->
                if (reverseLayout) {
                    hasNextItem(interval, this)
                } else {
                    hasPreviousItem(interval)
                }

            else -> unsupportedBoundsError()
        }
    }

    private fun isUnsupportedDirection(direction: Direction): Boolean {
        return when {
            direction == Direction.Above || direction == Direction.Below -> {
                orientation == Orientation2.Horizontal
            }
            direction == Direction.Left || direction == Direction.Right -> {
                orientation == Orientation2.Vertical
            }
            // Before and After fit either orientation; any other direction goes to
            // unsupportedBoundsError().
            direction == Direction.Before || direction == Direction.After -> {
                false
            }
            else -> unsupportedBoundsError()
        }
    }

    /**
     * True while an item lies after the interval: with itemCount 10, end 8 gives true and end 9
     * gives false.
     */
    private fun hasNextItem(
        interval: IntervalSet.Interval,
        scope: LazyBeyondBoundsScope,
    ) = interval.end < scope.state.itemCount - 1
    /**
     * True while the interval does not start at index 0.
     */
    private fun hasPreviousItem(interval: IntervalSet.Interval) = interval.start > 0

    companion object {
        /**
         * The instance used when nothing is tracked, so it always reports no further content.
         */
        private val emptyFocusState = object : FocusState {
            override val isFocused = false
        }
    }
}
