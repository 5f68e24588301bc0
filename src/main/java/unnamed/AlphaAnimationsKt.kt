package unnamed

import android.animation.ValueAnimator

private fun configureAnimator(
    focus: RectangularFocus,
    animator: ValueAnimator,
    initialDelay: Long,
    onUpdate: (RectangularFocus) -> Unit
): ValueAnimator {
    return animator.apply {
        // initialDelay is used as the animation duration, not as a start delay, so fadeIn() with
        // the default runs for 200 ms.
        duration = initialDelay
        addUpdateListener {
            onAlphaUpdate(focus, animator, onUpdate, it)
        }
    }
}

/**
 * Handles the update of alpha during the animation
 * @param alphaAnimation: RectangularFocus containing the previous information to copy with the new alpha.
 */
private fun onAlphaUpdate(
    alphaAnimation: RectangularFocus,
    valueAnimator: ValueAnimator,
    onUpdate: (RectangularFocus) -> Unit,
    updatedAnimator: ValueAnimator
) {
    // This cast holds because fadeIn and fadeOut build the animator with ofFloat. An int or object
    // animator would throw ClassCastException here.
    val updatedAlpha = valueAnimator.animatedValue as Float
    // Only focusAlpha changes. Every other field keeps the value it had when the animator was
    // configured.
    onUpdate.invoke(
        alphaAnimation.copy(
            focusAlpha = updatedAlpha
        )
    )
}

/**
 * Produces an animator that smoothly interpolates [from] to [to].
 *
 * @param from The current state of [RectangularFocus] to animate from.
 * @param to The final state of [RectangularFocus] to animate to.
 * @param onUpdate Callback invoked on each animation frame with the interpolated [RectangularFocus].
 * @return A [ValueAnimator] that interpolates between the start and end frames during the animation.
 */
fun animateFrame(
    from: RectangularFocus?,
    to: RectangularFocus,
    onUpdate: (RectangularFocus) -> Unit
): ValueAnimator {
    // The returned animator is not started, and its duration is left at the ValueAnimator default.
    return if (from == null) {
        // With no current frame, the start is the centre of end with no size, margin or radius.
        // For example, focusX 100 with focusWidth 200 gives 200.
        val start = RectangularFocus(
            to.focusX + (to.focusWidth / 2),
            to.focusY + (to.focusHeight / 2),
            0f,
            0f,
            0f,
            0f
        )
        val anim = ValueAnimator.ofFloat(0f, 1f)
        anim.addUpdateListener {
            onFrameUpdate(start, to, anim, onUpdate, it)
        }
        anim
    } else {
        val anim = ValueAnimator.ofFloat(0f, 1f)
        anim.addUpdateListener {
            onFrameUpdate(from, to, anim, onUpdate, it)
        }
        anim
    }
}

/**
 * Interpolates between two [RectangularFocus] instances based on the animation fraction.
 *
 * @param start The starting [RectangularFocus].
 * @param end The target [RectangularFocus].
 * @param onUpdate Callback to notify with the current interpolated [RectangularFocus].
 * @param animator The [ValueAnimator] used to calculate the fraction.
 * @param updatedAnimator The animator instance provided by the listener.
 */
private fun onFrameUpdate(
    start: RectangularFocus,
    end: RectangularFocus,
    animator: ValueAnimator,
    onUpdate: (RectangularFocus) -> Unit,
    updatedAnimator: ValueAnimator
) {
    // animatedFraction is the fraction after any interpolator, so an interpolator set on the
    // animator shapes the motion.
    onUpdate.invoke(
        lerpFrame(start, end, animator.animatedFraction)
    )
}

/**
 * Returns an unstarted animator that takes focusAlpha from 0 to 1.
 */
fun RectangularFocus.fadeIn(
    initialDelay: Long = 200,
    onUpdate: (RectangularFocus) -> Unit
): ValueAnimator {
    return configureAnimator(this, ValueAnimator.ofFloat(0f, 1f), initialDelay, onUpdate)
}

/**
 * Returns an unstarted animator that takes focusAlpha from 1 to 0.
 */
fun RectangularFocus.fadeOut(
    initialDelay: Long = 200,
    onUpdate: (RectangularFocus) -> Unit
): ValueAnimator {
    return configureAnimator(this, ValueAnimator.ofFloat(1f, 0f), initialDelay, onUpdate)
}

/**
 * A progress outside 0..1 extrapolates past start or end. For example, 100 to 200 at 1.5 gives
 * 250.
 */
fun lerpFrame(start: RectangularFocus, end: RectangularFocus, progress: Float): RectangularFocus {
    return RectangularFocus(
        lerpValue(start.focusX, end.focusX, progress),
        lerpValue(start.focusY, end.focusY, progress),
        lerpValue(start.focusWidth, end.focusWidth, progress),
        lerpValue(start.focusHeight, end.focusHeight, progress),
        lerpValue(start.focusMargin, end.focusMargin, progress),
        lerpValue(start.focusRadius, end.focusRadius, progress),
    )
}

/**
 * Linearly interpolates between [start] and [end] based on the provided [x] factor.
 *
 * Formula:
 * ```
 * result = (1 - x) * start + x * end
 * ```
 * This ensures:
 * - x = 0 → [start]
 * - x = 1 → [end]
 * - 0 < x < 1 → interpolation point
 *
 * @param start the starting value.
 * @param end the ending value.
 * @param x the interpolation factor.
 * @return the interpolated value.
 */
private fun lerpValue(start: Float, end: Float, x: Float): Float = start * (1 - x) + end * x
