/*
 * Makes an animated vector drawable replay forever by restarting it from its own end callback.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

internal fun AnimatedVectorDrawableCompat.startLooping() {
    // The callback is registered before the first start, so the first run's end already triggers a
    // restart.
    this.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
        override fun onAnimationEnd(drawable: Drawable) {
            start()
        }
    })
    start()
}
