package unnamed

import android.view.View
import android.view.ViewPropertyAnimator

/** Fades the view out over [duration] ms; the caller chains its end action on the animator. */
fun View.animateOut(duration: Long): ViewPropertyAnimator = animate().alpha(0f).setDuration(duration)

/** Fades the view in over [duration] ms; the caller chains its end action on the animator. */
fun View.animateIn(duration: Long): ViewPropertyAnimator = animate().alpha(1f).setDuration(duration)
