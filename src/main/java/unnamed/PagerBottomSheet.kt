package unnamed

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * A custom BottomSheet system that is in charge of translating the [ViewPager2] up & down.
 *
 * @param viewPager [ViewPager2] to translate
 * @param collapsedMarginTop translation of the collapsed state
 * @param swipingThreshold minimum vertical distance before a drag starts
 */
class PagerBottomSheet(private val viewPager: ViewPager2, private val collapsedMarginTop: Int, private val swipingThreshold: Int = DEFAULT_OFFSET) {

    /**
     * Read once at construction. The hidden translation keeps this height even if the display size
     * changes later.
     */
    private val screenHeight = viewPager.context.resources.displayMetrics.heightPixels
    private var state: BottomSheetState = BottomSheetState.STATE_HIDDEN
    private var startY = 0f
    private var lastY: Float? = null
    private var consumed = false
    var callback: BottomSheetCallback? = null
    private var atTopOfList = false

    init {
        // Starts off-screen with no animation, to match the initial STATE_HIDDEN.
        viewPager.translationY = screenHeight.toFloat()
    }

    private fun animateToState(newState: BottomSheetState) {
        // STATE_DRAGGING has no target translation and reaches the else branch. setState never
        // passes it here.
        val target = when (newState) {
            BottomSheetState.STATE_EXPANDED -> 0.0f
            BottomSheetState.STATE_COLLAPSED -> collapsedMarginTop.toFloat()
            BottomSheetState.STATE_HIDDEN -> screenHeight.toFloat()
            else -> throw IllegalStateException("Invalid state")
        }

        viewPager.animate()
            .translationY(target)
            .setDuration(200L)
            .setUpdateListener {
                onAnimationUpdate(it)
            }
            .withEndAction {
                // The callback gets the final state only after the 200 ms animation ends, not when
                // it starts.
                notifyEndState(newState)
            }
            .start()
    }

    /**
     * Notifies [BottomSheetCallback] of update position
     *
     * @param animator [ValueAnimator] object
     */
    private fun onAnimationUpdate(animator: ValueAnimator) {
        notifyOffset()
    }

    /**
     * Notifies [BottomSheetCallback] of final state after animation is completed
     *
     * @param finalState final [BottomSheetState] to reach
     */
    private fun notifyEndState(finalState: BottomSheetState) {
        callback?.onStateChanged(finalState)
    }

    /**
     * Notifies [BottomSheetCallback] of current position as a floating number
     */
    private fun notifyOffset() {
        callback?.let {
            val y = viewPager.translationY
            // Offset is 0 when expanded, 1 when collapsed and 2 when hidden. For example, with
            // collapsedMarginTop 400 and screenHeight 2000, y 200 gives 0.5 and y 1200 gives 1.5.
            val offset = when {
                // between expanded and collapsed
                y < collapsedMarginTop -> y.remapRange(0f, collapsedMarginTop.toFloat(), 0f, 1f)
                // between collapsed and hidden
                else -> y.remapRange(collapsedMarginTop.toFloat(), screenHeight.toFloat(), 1f, 2f)
            }
            it.onSlide(offset)
        }
    }

    /**
     * Snaps to nearest state based on the current translation
     */
    private fun settleToNearestState() {
        val y = viewPager.translationY
        val targetState = when {
            // The first matching range wins, so a boundary value goes to the earlier state. With
            // collapsedMarginTop 400 and screenHeight 2000: y up to 200 expands, 200 to 1200
            // collapses, and anything beyond hides.
            y in 0f..collapsedMarginTop / 2f -> BottomSheetState.STATE_EXPANDED
            y in collapsedMarginTop / 2f..collapsedMarginTop.toFloat() -> BottomSheetState.STATE_COLLAPSED
            y in collapsedMarginTop.toFloat()..(screenHeight + collapsedMarginTop) / 2f -> BottomSheetState.STATE_COLLAPSED
            else -> BottomSheetState.STATE_HIDDEN
        }
        // The state is recorded before the animation starts, so a touch during the animation sees
        // the target state.
        state = targetState
        animateToState(targetState)
    }

    /**
     * Stores position of touch event when action is performed
     *
     * @param event [MotionEvent] of touch event
     */
    private fun onTouchDown(event: MotionEvent) {
        consumed = false
        startY = event.y

        // This is null when the current page has no view with this tag. isTouchInside then returns
        // false.
        val view = viewPager.findViewWithTag<View>("KEY_TRANSACTION_POSITION ${viewPager.currentItem}")
        val touchInside = view.isTouchInside(event.x, event.y)

        if (touchInside && view != null) {
            view.scrollBy(0, 1)
        }

        // While this is true, moves do not drag the sheet. It is set only when the sheet is
        // expanded and the touch lands inside the tagged view.
        atTopOfList = state == BottomSheetState.STATE_EXPANDED && touchInside
    }

    /**
     * Changes view position when start dragging and updates [BottomSheetCallback]
     *
     * @param event [MotionEvent] of touch event
     */
    private fun onTouchMove(event: MotionEvent) {
        val view = viewPager.findViewWithTag<View>("KEY_TRANSACTION_POSITION ${viewPager.currentItem}")

        if (atTopOfList) {
            // The flag clears once the tagged view's scrollY is 0. After that, later moves in the
            // same gesture can drag the sheet.
            atTopOfList = !(view != null && view.scrollY == 0)
        } else if (abs(event.y - startY) > swipingThreshold) {
            // This is sent on every move past the threshold, and the state field is not updated
            // here.
            callback?.onStateChanged(BottomSheetState.STATE_DRAGGING)

            // Clamping keeps translationY within 0..screenHeight. For example, at translationY 100
            // a 300 px upward move is cut to -100.
            val dy = (event.y - (lastY ?: startY))
                .coerceIn(-viewPager.translationY, screenHeight - viewPager.translationY)

            // consume the event if and only if the user is dragging down
            consumed = dy > 0f

            // move viewpager up or down
            viewPager.translationY += dy

            notifyOffset()
            lastY = event.y
        }
    }

    /**
     * Snaps to nearest state when touch event is ended
     */
    private fun onTouchUp() {
        // Cleared so the next gesture measures its first delta from its own startY.
        lastY = null
        settleToNearestState()
        atTopOfList = false
    }

    /**
     * Checks whether a touch event position is inside the view
     *
     * @param x x-coordinate of touch event
     * @param y y-coordinate of touch event
     *
     * @return true if the touch event position is inside the view
     */
    private fun View?.isTouchInside(x: Float, y: Float): Boolean {
        return this != null && x > left && x < right && y > top && y < bottom
    }

    /**
     * Handles a touch event, since [ViewPager2] doesn't have a touch listener
     *
     * @param event touch event to handle
     *
     * @return boolean whether or not to consume
     */
    fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches are only handled while ViewPager2 is not scrolling horizontally.
        if (viewPager.scrollState == ViewPager2.SCROLL_STATE_IDLE) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> onTouchDown(event)
                MotionEvent.ACTION_MOVE -> onTouchMove(event)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onTouchUp()
            }
        }

        // True only when the last handled move dragged the sheet downward.
        return consumed
    }

    /**
     * Setter for [BottomSheetState]
     *
     * @param value target [BottomSheetState]
     */
    fun setState(value: BottomSheetState) {
        state = value
        // DRAGGING only records the state, because it has no position to animate to.
        if (value != BottomSheetState.STATE_DRAGGING) {
            animateToState(value)
        }
    }

    companion object {
        const val DEFAULT_OFFSET = 20
    }
}
