package unnamed

import android.view.View
import android.view.ViewPropertyAnimator

/** Fades the view in, [startDelay] ms after start() is called. */
fun View.animateFade(startDelay: Long = 0): ViewPropertyAnimator = fadeIn().setStartDelay(startDelay)

/** Shrinks the view to nothing; start() runs it. */
fun View.animateScale(): ViewPropertyAnimator = animate().scaleX(0f).scaleY(0f).setDuration(200)

/** Runs [action] 200 ms after a click, once the press feedback has shown. */
fun View.clickDelayed(action: () -> Unit) = setOnClickListener { postDelayed(action, 200) }
