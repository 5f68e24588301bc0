/*
 * Animates a highlight rectangle around views, reporting each intermediate RectangularFocus
 * through onUpdate. animateFocusChange first stops whatever is running, then plays a 400ms frame
 * move from the old focus to the new one. It follows this with a margin animation on the new focus
 * that starts 200ms later. showFocus fades a focus in and starts the same margin animation. The
 * two animator fields hold the running animations so the next change or cancelAnimation can stop
 * them.
 */
package unnamed

import android.animation.Animator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

internal class FocusHighlightAnimator(
    private val highlightMargin: Float,
    private val highlightRadius: Float,
    private val topOffset: Int?,
    private val onUpdate: (RectangularFocus) -> Unit
) {
    private var currentAnimator: Animator? = null
    private var frameAnimator: Animator? = null

    fun animateFocusChange(oldFocus: RectangularFocus, newFocus: RectangularFocus) {
        currentAnimator?.cancel()
        frameAnimator?.cancel()
        val frameAnimation = animateFrame(oldFocus, newFocus, onUpdate)
        frameAnimation.duration = 400
        frameAnimation.interpolator = AccelerateDecelerateInterpolator()
        frameAnimation.start()

        frameAnimator = frameAnimation
        startFocusAnimation(newFocus)
    }

    fun showFocus(focus: RectangularFocus) {
        val fadeInAnimation = focus.fadeIn(onUpdate = onUpdate)
        fadeInAnimation.start()
        startFocusAnimation(focus)
    }

    private fun startFocusAnimation(targetFocus: RectangularFocus) {
        val marginAnimation = targetFocus.createMarginAnimator(onUpdate).apply {
            duration = 400L
            startDelay = 200L
            interpolator = AccelerateDecelerateInterpolator()
        }
        marginAnimation.start()
        currentAnimator = marginAnimation
    }

    fun cancelAnimation() {
        currentAnimator?.cancel()
        currentAnimator = null
        frameAnimator?.cancel()
        frameAnimator = null
    }

    /**
     * Wraps the view in a FocusView with the configured radius and top offset, then applies
     * highlightMargin to it.
     */
    fun createFocus(view: View): RectangularFocus {
        val focusView = FocusView(
            view = view,
            radius = highlightRadius,
            topOffset = topOffset.asOffset()
        )
        return focusView.withMargin(highlightMargin)
    }
}
