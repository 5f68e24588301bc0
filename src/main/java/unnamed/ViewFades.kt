package unnamed

import android.view.View
import android.view.ViewPropertyAnimator

/**
 * Shows the view and fades it to full opacity; a view that was not visible starts from transparent.
 */
fun View.fadeIn(duration: Long = 200): ViewPropertyAnimator {
    if (visibility != View.VISIBLE) {
        alpha = 0f
        visibility = View.VISIBLE
    }
    return animate().alpha(1f).setDuration(duration)
}

/** Fades the view to transparent; its visibility is left to the caller. */
fun View.fadeOut(duration: Long = 200): ViewPropertyAnimator =
    animate().alpha(0f).setDuration(duration)

/** [dp] density-independent pixels in pixels on [view]'s screen, truncated. */
fun viewDpToPx(view: View, dp: Int): Int = view.dpToPx(dp)
