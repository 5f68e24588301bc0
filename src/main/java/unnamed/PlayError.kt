package unnamed

import android.animation.ObjectAnimator
import android.view.View
import androidx.core.animation.doOnEnd

/**
 * Shakes the view sideways to show a wrong entry, then runs onFinished.
 */
fun View.playError(onFinished: () -> Unit) {
    ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 0f, 24f, -24f, 16f, -16f, 8f, -8f, 0f).apply {
        duration = 400L
        doOnEnd { onFinished() }
        start()
    }
}
