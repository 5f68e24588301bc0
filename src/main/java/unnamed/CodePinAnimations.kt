package unnamed

import android.animation.ObjectAnimator
import androidx.core.animation.doOnEnd
import fr.lantabex.pulsar.ui.widget.CodePin

/**
 * Shakes the pins to show a wrong code, then runs [onEnd].
 */
fun CodePin.animateError(onEnd: () -> Unit) {
    ObjectAnimator.ofFloat(this, "translationX", 0f, 24f, -24f, 16f, -16f, 8f, -8f, 0f).apply {
        duration = 400L
        doOnEnd { onEnd() }
        start()
    }
}
