package fr.lantabex.pulsar.sdk.ui.widget

import android.content.Context
import android.util.AttributeSet
import fr.lantabex.pulsar.sdk.utils.discreetmode.DiscreetModeController
import fr.lantabex.pulsar.ui.widget.BlurrableTextView
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.koin.core.component.inject
import org.koin.core.component.KoinComponent

/**
 * Like a BlurrableTextVIew: it will be blurred wen Discreet Value is on.
 * Observes the discreet mode of [DiscreetModeController] and auto-updates.
 * Can be manually blurred with [setBlurEnabled].
 */
class DiscreetTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : BlurrableTextView(context, attrs, defStyleAttr), KoinComponent {

    private var blurEnabled = true

    private val discreetModeManager: DiscreetModeController by inject()

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Clears the blur first, then re-blurs only if discreet mode reports active and blurring is
     * allowed, so turning blurEnabled off takes effect at once.
     */
    private fun resetBlur() {
        disableBlur()
        disposables += discreetModeManager.observeActivationOnce().subscribe { activated ->
            if (activated && blurEnabled) {
                enableBlur()
            }
        }
    }

    /**
     * Allows or prevents blurring of the underlying TextView while Discreet Value is on.
     */
    fun setBlurEnabled(enabled: Boolean) {
        blurEnabled = enabled
        resetBlur()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Do not attach blur subscription in EditMode
        if (!isInEditMode) {
            // Follows every discreet mode change while attached; the subscription lives in
            // disposables and is dropped on detach, so each attach holds one live subscription.
            disposables += discreetModeManager.observeDiscreetMode().subscribe { discreetModeActivated ->
                if (discreetModeActivated && blurEnabled) {
                    enableBlur()
                } else {
                    disableBlur()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops discreet mode updates once the view leaves the window.
        disposables.clear()
    }
}
