/*
 * Base fragment for coach-notification tutorial steps: it supplies the view binding, the injected
 * controller, the highlight padding and the spotlight animation drawn on a subclass's overlay.
 * highlightView builds a rounded rectangle around a view and installs it on the overlay. It then
 * starts a fade and a delayed margin animation that push each new focus to overlay.highlighter.
 * The margin animator is stored so cancelAnimation and dismiss can stop it before
 * controller.finish runs. Subclasses must provide overlay.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.coachnotifications.steps

import android.animation.Animator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import fr.lantabex.pulsar.appcommon.databinding.CoachNotificationsAccountsTutorialFragmentBinding
import fr.lantabex.pulsar.sdk.ui.BaseFragment
import fr.lantabex.pulsar.sdk.ui.promotionalinterstitial.TutorialOverlay
import org.koin.android.ext.android.inject
import unnamed.CoachNotificationsTutorialAdapter
import unnamed.FocusView
import unnamed.R
import unnamed.RectangularFocus
import unnamed.fadeOut
import unnamed.getStatusBarHeight
import unnamed.viewBinding

abstract class TutorialStepBase(layoutId: Int) : BaseFragment(layoutId) {
    protected val controller: CoachNotificationsTutorialAdapter by inject()
    protected val binding by viewBinding(CoachNotificationsAccountsTutorialFragmentBinding::bind)
    /**
     * Pixel size turned into a Float because it feeds focus margins and float view positions.
     */
    protected val highlightPadding by lazy {
        resources.getDimensionPixelSize(R.dimen.tutorial_highlight_padding).toFloat()
    }
    private val arrowSize by lazy {
        resources.getDimensionPixelSize(R.dimen.tutorial_arrow_size).toFloat()
    }

    /**
     * Last focus set by setHighlighter, kept in step with the overlay's.
     */
    private var highlighter: RectangularFocus? = null
    private var animator: Animator? = null

    fun highlightView(view: View) {
        val focus = createHighlighter(view)
        setHighlighter(focus)
        // The fade animator is not stored in animator, so cancelAnimation stops only the margin
        // animation.
        focus.fadeOut { setHighlighter(it) }.start()
        focus.animateHighlighter()
    }

    private fun createHighlighter(view: View): RectangularFocus {
        // Uses zero for the status bar height when the fragment has no activity.
        val statusBarHeight = activity?.getStatusBarHeight() ?: 0
        // Reuses the arrow size dimension as the corner radius.
        val cornerRadius = arrowSize
        return FocusView(
                        view = view,
                        statusBarHeight = statusBarHeight,
                        cornerRadius = cornerRadius,
                )
                .withMargin(highlightPadding)
    }

    private fun setHighlighter(rectangularHighlighter: RectangularFocus) {
        highlighter = rectangularHighlighter
        overlay.highlighter = rectangularHighlighter
    }

    private fun RectangularFocus.animateHighlighter() {
        val duration = 400L
        val startDelay = 200L
        // Margin updates go straight to the overlay and leave the highlighter field unchanged.
        createMarginAnimator { overlay.highlighter = it }
                .apply {
                    this.duration = duration
                    // Starts 200 ms after start() and lasts 400 ms, so it ends about 600 ms later.
                    this.startDelay = startDelay
                    interpolator = AccelerateDecelerateInterpolator()
                }
                .also {
                    it.start()
                    animator = it
                }
    }

    private fun handleSkipClick(view: View?) {
        dismiss()
    }

    protected fun showSkipButton() {
        binding.overlay.secondaryImage.visibility = View.VISIBLE
        // The skip image ends the step through dismiss.
        binding.overlay.secondaryImage.setOnClickListener { handleSkipClick(it) }
    }

    protected fun cancelAnimation() {
        animator?.cancel()
        animator = null
    }

    override fun dismiss() {
        // Cancels first so the margin animation no longer writes to the overlay once the tutorial
        // is finished.
        cancelAnimation()
        controller.finish()
    }

    /**
     * Read by setHighlighter and the margin animation, so it must be usable before highlightView
     * is called.
     */
    abstract val overlay: TutorialOverlay
}
