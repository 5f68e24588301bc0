package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

/** Animates the view [distance] pixels along Y from where it rests; the caller starts the animator. */
fun View.slideIn(distance: Float): Animator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, translationY, distance)

/** Animates the view back along Y to where it rests; [distance] is the offset that [slideIn] used. */
fun View.slideOut(distance: Float): Animator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, distance, 0f)

/** Clears what is left of a slide, so the view sits where its layout puts it. */
fun View.hide() {
    translationY = 0f
}
