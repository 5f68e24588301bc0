package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

/** Fades the view in, from transparent to opaque. */
fun View.alphaAnimator(): Animator = ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f)

/** Slides the view vertically from [offset] back to its place. */
fun View.translationAnimator(offset: Float): Animator =
    ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, offset, 0f)
