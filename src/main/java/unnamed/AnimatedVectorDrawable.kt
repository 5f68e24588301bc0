package unnamed

import android.graphics.drawable.Drawable

/**
 * Restarts on every animation end, so it loops until the callback is removed.
 */
internal fun androidx.vectordrawable.graphics.drawable.c.startLooping() {
    this.b(object : androidx.vectordrawable.graphics.drawable.b() {
        override fun onAnimationEnd(drawable: Drawable?) {
            start()
        }
    })
    start()
}
