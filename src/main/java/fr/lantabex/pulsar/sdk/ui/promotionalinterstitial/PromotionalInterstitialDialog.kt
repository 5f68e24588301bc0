/*
 * Shows a dialog that the user cannot cancel. It dims the screen, highlights a target through a
 * CanvasPainter, and stacks a title, a description and optional text above that target. The
 * companion's show creates the instance, passes the target and texts through setContent, stores
 * the two callbacks and the painter, and shows it. onViewCreated reads all of these, so they must
 * be set before it runs. It binds the texts and clicks and starts an animation that fades the
 * overlay in while changing the painter's alpha; the texts fade in when that animation ends.
 * Separately, a delayed main-thread post positions the texts once the views have been measured.
 */
package fr.lantabex.pulsar.sdk.ui.promotionalinterstitial

import android.animation.Animator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import fr.lantabex.pulsar.sdk.R
import fr.lantabex.pulsar.sdk.databinding.PromotionalInterstitialGenericBinding
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import unnamed.Message
import unnamed.BaseDialogFragment
import unnamed.CanvasPainter
import unnamed.FocusHighlightDecoration
import unnamed.FocusView
import unnamed.dpToPx
import unnamed.fadeIn
import unnamed.fromHtml
import unnamed.viewBinding

class PromotionalInterstitialDialog : BaseDialogFragment() {

    private var focusViewItem: FocusView? = null
    private var titleText: Message? = null
    private var descriptionText: Message? = null
    private var optionalText: Message? = null
    private var onActionClick: (() -> Unit)? = null
    private var onCloseClick: (() -> Unit)? = null
    private var highlighter: CanvasPainter? = null
    /**
     * The platform's short animation time. The zoom runs for four times this value, the
     * positioning delay is twice it, and each text fade lasts one times it.
     */
    private val animationDuration by lazy { resources.getInteger(android.R.integer.config_shortAnimTime).toLong() }
    private val binding by viewBinding(PromotionalInterstitialGenericBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close the dialog, so it closes only through the
        // focus area or the close button.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PromotionalInterstitialGenericBinding.inflate(layoutInflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The overlay receives the painter only when a target was set through setContent.
        focusViewItem?.let {
            binding.overlay.highlighter = highlighter
        }
        schedulePositioning()
        with(binding) {
            focusArea.setOnClickListener { onActionClicked(it) }
            titleText?.let {
                titleView.text = it.resolveToString(requireContext())
            }
            descriptionText?.let {
                descriptionView.text = it.resolveToString(requireContext()).fromHtml()
            }
            optionalText?.let {
                optionView.text = it.resolveToString(requireContext())
            }
            closeButton.setOnClickListener { onCloseClicked(it) }
            // The overlay starts fully transparent, and the animation below brings it to full
            // opacity.
            overlay.alpha = 0f
            ValueAnimator().apply {
                duration = animationDuration * 4
                setValues(
                    PropertyValuesHolder.ofInt("PROPERTY_ZOOM_MARGIN", 100, 0),
                    PropertyValuesHolder.ofFloat("PROPERTY_ALPHA", 0f, 1f)
                )
                addUpdateListener { onZoomUpdate(it) }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}
                    // The texts appear only after the zoom finishes. optionView is faded in only
                    // when an optional text was given.
                    override fun onAnimationEnd(animation: Animator) {
                        binding.contentContainer.fadeInOverlay()
                        binding.titleView.fadeInOverlay()
                        binding.descriptionView.fadeInOverlay()
                        optionalText?.let { binding.optionView.fadeInOverlay() }
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}
                })
                start()
            }
        }
    }

    fun setContent(
        focusViewItem: FocusView,
        titleText: Message,
        descriptionText: Message,
        option: Message?
    ) {
        this.focusViewItem = focusViewItem
        this.titleText = titleText
        this.descriptionText = descriptionText
        optionalText = option
    }

    override fun getTheme() = R.style.PromotionalInterstitialDialogTheme

    private fun onZoomUpdate(animation: ValueAnimator) {
        binding.overlay.apply {
            // The zoom margin is written into the painter's alpha, so at the start of the
            // animation it is 100 and at the end it is 0.
            highlighter?.let { it.alpha = animation.getAnimatedValue("PROPERTY_ZOOM_MARGIN") as Int }
            alpha = animation.getAnimatedValue("PROPERTY_ALPHA") as Float
            // Triggers a redraw so the overlay's onDraw picks up the new painter values.
            invalidate()
        }
    }

    private fun onActionClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        onActionClick?.invoke()
        dismiss()
    }

    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        onCloseClick?.invoke()
        dismiss()
    }

    private fun schedulePositioning() {
        // Measured heights are still zero inside onViewCreated, so positioning waits twice the
        // short animation time. Nothing happens if no target was set.
        Handler(
            Looper.getMainLooper()
        ).postDelayed({
            focusViewItem?.let {
                layoutViews(it)
            }
        }, animationDuration * 2)
    }

    private fun layoutViews(focusViewItem: FocusView) {
        // Stacks the texts upwards from just above the focused view
        val circularFocus = focusViewItem.circularFocus
        // With a FocusHighlightDecoration the spacing is SPACING dp in pixels, or 0 if there is no
        // activity. Otherwise it is whatever alpha the painter holds at that moment.
        val spacing = if (highlighter is FocusHighlightDecoration) {
            activity?.dpToPx(SPACING) ?: 0
        } else {
            highlighter?.alpha ?: 0
        }

        val descriptionHeight: Int = binding.contentContainer.measuredHeight
        // Example: with centerY 600, a target 100 tall, a container 200 tall and spacing 16, this
        // gives 600 − 50 − 200 − 16 = 334.
        val yPos: Float = circularFocus.centerY.toFloat() - (focusViewItem.view.height / 2) - descriptionHeight - spacing

        binding.optionView.y = yPos - binding.optionView.height - spacing
        // This reserves room above the description for the optional text only when that text
        // exists.
        val margin = optionalText?.let { binding.optionView.height + spacing } ?: 0
        binding.contentContainer.translationY = yPos
        binding.descriptionView.y = yPos - binding.descriptionView.height - spacing - margin
        val descriptionMargin = descriptionText?.let { binding.descriptionView.height + spacing } ?: 0
        // The title sits above the description, or directly above yPos when there is no
        // description.
        binding.titleView.y = yPos - binding.titleView.height - spacing - descriptionMargin
        binding.focusArea.apply {
            // Only the top and bottom are set, so the clickable area covers the target's vertical
            // extent around centerY.
            top = (circularFocus.centerY.toFloat() - focusViewItem.view.height / 2).toInt()
            bottom = (circularFocus.centerY.toFloat() + focusViewItem.view.height / 2).toInt()
        }
    }

    /**
     * A null receiver is ignored. A non-null view is made visible at zero alpha and then faded in.
     */
    private fun View?.fadeInOverlay() {
        this?.apply {
            visibility = View.VISIBLE
            alpha = 0f
            fadeIn(duration = animationDuration)
        }
    }

    companion object {
        fun newInstance(): PromotionalInterstitialDialog = PromotionalInterstitialDialog()
        fun show(
            activity: AppCompatActivity,
            title: Message,
            highlighter: CanvasPainter,
            description: Message,
            option: Message? = null,
            action: () -> Unit,
            actionClose: () -> Unit
        ) {
            newInstance().apply {
                // If the painter has no target, setContent is skipped. The texts then stay unset
                // and no positioning happens.
                highlighter.target?.let { setContent(it, title, description, option) }
                onActionClick = action
                onCloseClick = actionClose
                show(activity.supportFragmentManager, "PromotionalInterstitialDialog")
                // The painter is assigned after show has been called, so it is already in place by
                // the time onViewCreated reads it.
                this.highlighter = highlighter
            }
        }

        private const val SPACING = 8
    }
}
