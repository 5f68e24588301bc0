package fr.lantabex.pulsar.sdk.ui.widget

import android.content.Context
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import fr.lantabex.pulsar.sdk.domain.model.ProgressAndOngoingEntity
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import java.util.concurrent.ConcurrentHashMap
import unnamed.ContextColors
import unnamed.ProgressAndOngoingBinding
import unnamed.ResourceDimens
import unnamed.toDoubleOrZero

class ProgressAndOngoing @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ProgressAndOngoingBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The [View.OnLayoutChangeListener] registered on [binding.withdrawalOngoing] in
     * [updateProgress] when the view has not been measured yet. Cleared when the view
     * is detached from the window.
     */
    private val pendingListeners = ConcurrentHashMap<OnLayoutChangeListener, View>()

    private val animationDuration = resources.getInteger(android.R.integer.config_longAnimTime).toLong()
    private val transition = ChangeBounds()

    companion object

    /**
     * Set progress bar value.
     * @param ongoing Current ongoing
     * @param threshold Threshold
     */
    private fun updateProgress(ongoing: Amount, threshold: Amount) {
        // Caps ongoing at the threshold so the ratio never exceeds 1: ongoing 1500 with threshold
        // 1000 gives 1.0.
        val coercedOnGoing = if (ongoing.amount > threshold.amount) threshold else ongoing
        // A zero or negative threshold would divide by zero or give a meaningless ratio, so both
        // values fall back to 0.05.
        val isThresholdNotZero = threshold.amount > 0
        val ongoingPercentage =
            if (isThresholdNotZero) (coercedOnGoing.amount / threshold.amount).toFloat() else 0.05F
        val thresholdBarBias = if (isThresholdNotZero) ongoingPercentage else 0.05F

        val constraintSet = ConstraintSet()
        // Starts from the current constraints so that only the biases change.
        constraintSet.clone(this)
        // Shifts left by 0.005 and clamps: 0.5 gives 0.495, 1.0 gives 0.995, 0.0 gives 0.021.
        val bias = (thresholdBarBias - 0.005F).coerceIn(0.021F, 0.995F)
        constraintSet.setHorizontalBias(binding.gravityGuideline.id, bias)
        // Widths are 0 until the first measure, and the bubble bias needs real widths.
        if (binding.withdrawalOngoing.width > 0 && binding.paymentProgress.width > 0) {
            // all Views have been measured, do the alignment now
            postAlignment(constraintSet, binding.withdrawalOngoing, binding.paymentProgress, ongoingPercentage)
        } else {
            // The Views have not been measured, wait for the first layout change and do the alignment then
            val listener = object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Skips layout passes that still leave a width of 0. The listener removes
                    // itself after the first real width, so the alignment runs once.
                    if (v != null && v.width != 0) {
                        // First layout change has happened
                        binding.withdrawalOngoing.removeOnLayoutChangeListener(this)
                        pendingListeners.remove(this)
                        postAlignment(
                            constraintSet,
                            v,
                            binding.paymentProgress,
                            ongoingPercentage,
                        )
                    }
                }
            }
            binding.withdrawalOngoing.addOnLayoutChangeListener(listener)
            // Recorded so that a detach before any layout can still unregister the listener.
            pendingListeners[listener] = binding.withdrawalOngoing
        }
    }

    // Aligns the bubble once the pending layout pass has run
    private fun postAlignment(
        constraintSet: ConstraintSet,
        bubbleView: View,
        progressView: View,
        ongoingPercentage: Float,
    ) {
        // Deferred until after the current layout pass, so the widths read here are final.
        post {
            val progressBarRealWidth = progressView.width.toFloat()
            val textBubbleRealWidth = bubbleView.width.toFloat()
            val bubbleBias = bubbleBias(textBubbleRealWidth, progressBarRealWidth, ongoingPercentage)

            // Bias determine which side of the available space the view will be put on
            constraintSet.setHorizontalBias(bubbleView.id, bubbleBias)

            // Animates the new constraints with ChangeBounds, using the duration set in bind.
            TransitionManager.beginDelayedTransition(this, transition)
            constraintSet.applyTo(this)
        }
    }

    /**
     * Calculates the threshold text bubble's bias. It's used by ConstraintSet.setHorizontalBias
     * @return A value between 0 to 1 that represents the bubble's bias
     */
    private fun bubbleBias(
        bubbleTextWidth: Float,
        progressBarWidth: Float,
        ratio: Float,
    ): Float {
        // A bias of 0 keeps the bubble at the start side of its constraints, and a bias of 1 keeps
        // it at the end side.
        return if (isBubbleTooWide(bubbleTextWidth, progressBarWidth, ratio))
            0F
        else
            1F
    }

    /**
     * Current threshold ongoing text bubble is considered too big when its length + extra space is greater than the ongoing progress bar's length
     * @return True if text bubble is too big
     */
    private fun isBubbleTooWide(
        bubbleTextWidth: Float,
        progressBarWidth: Float,
        ratio: Float,
    ): Boolean {
        // Example: a 100px bubble with an 8px margin needs 116px; a 300px bar at ratio 0.5 offers
        // 150px, so the bubble is not too wide.
        val adjustedBubbleWidth = bubbleTextWidth + 2 * resources.getDimension(ResourceDimens.bubbleMargin)
        val adjustedProgressWidth = progressBarWidth * ratio
        return adjustedBubbleWidth > adjustedProgressWidth
    }

    /**
     * Removes every listener still waiting for a first layout.
     */
    fun clearLayoutListeners() {
        pendingListeners.forEach { (listener, view) ->
            view.removeOnLayoutChangeListener(listener)
        }
        pendingListeners.clear()
    }

    fun bind(
        thresholdAndOngoing: ProgressAndOngoingEntity,
        showCurrency: Boolean = true,
    ) {
        // Set before any alignment so that every transition uses the long animation time.
        transition.duration = animationDuration

        val threshold = thresholdAndOngoing.threshold
        val ongoing = thresholdAndOngoing.ongoing
        if (showCurrency) {
            binding.paymentProgress.setThreshold(threshold?.amount.toDoubleOrZero())
            binding.paymentProgress.setOnGoing(ongoing?.amount.toDoubleOrZero())

            binding.withdrawalOngoing.setThreshold(threshold?.formattedWithoutCentWhenNoDecimal())
            binding.withdrawalOngoing.setOngoing(ongoing?.formattedWithoutCentWhenNoDecimal())
        } else {
            binding.paymentProgress.setThreshold(threshold?.amount.toDoubleOrZero())
            binding.paymentProgress.setOnGoing(ongoing?.amount.toDoubleOrZero())

            binding.withdrawalOngoing.setThreshold(threshold?.amount?.toInt()?.toString(), showCurrency)
            binding.withdrawalOngoing.setOngoing(ongoing?.amount?.toInt()?.toString())
        }

        binding.withdrawalOngoing.setBorder(thresholdAndOngoing.drawable)
        binding.withdrawalOngoing.setTextColor(ContextColors.getColor(context, thresholdAndOngoing.color))
        binding.gravityGuideline.setBackgroundColor(ContextColors.getColor(context, thresholdAndOngoing.color))

        // When either amount is missing, the bias is left unchanged from the previous layout.
        if (ongoing != null && threshold != null) {
            updateProgress(ongoing, threshold)
        }
    }

    override fun onDetachedFromWindow() {
        // Listeners are removed before the view is torn down, so none fires on a detached view.
        clearLayoutListeners()
        super.onDetachedFromWindow()
    }
}
