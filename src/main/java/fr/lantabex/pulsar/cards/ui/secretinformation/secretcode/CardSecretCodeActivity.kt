/*
 * Displays a card's secret code fetched by the presenter, then hides it after a six-second
 * countdown. onInit shows the loader and asks for the code using the card id and digital flag from
 * the intent. The presenter answers through the view callbacks: showError reveals the code and
 * starts the timer, whose ticks update the label and whose finish calls showEmptyState. The toggle
 * reports the current visibility to the presenter, which calls one of those two methods back.
 */
package fr.lantabex.pulsar.cards.ui.secretinformation.secretcode

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.view.isGone
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import kotlin.math.roundToInt
import org.koin.android.ext.android.inject
import unnamed.CardIntentExtras
import unnamed.CardSecretCodeBinding
import unnamed.LoadingErrorView
import unnamed.PluralIds
import unnamed.ResourceIds2
import unnamed.SecretCodePresenterContract
import unnamed.fadeOut

class CardSecretCodeActivity : MvpActivity<LoadingErrorView, SecretCodePresenterContract>(), LoadingErrorView {

    override val presenter: SecretCodePresenterContract by inject()

    /**
     * NONE is enough because the binding is only touched from lifecycle, click and timer callbacks
     * on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        CardSecretCodeBinding.inflate(
            /* inflater = */ layoutInflater
        )
    }

    private val cardId: String by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CardIntentExtras.getCardId(intent)
    }

    private val isDigitalSecretCode: Boolean by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CardIntentExtras.getDigitalSecretCode(intent)
    }

    override fun isFullscreenLayout(): Boolean = false

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)

        setStatusBarAlpha(true)

        with (binding.secretCodeLoader) {
            showRes()
        }
        // The loader shown just above stays up until showError hides it to reveal the code.
        presenter.loadSecretCode(cardId, isDigitalSecretCode)

        binding.codeVisibilityToggle.setOnClickListener { onToggleCodeClicked(it) }
    }

    //region State management
    override fun showEmptyState() {
        // Stops pending ticks so the countdown label is not rewritten after the code is hidden,
        // including when the user hides it before the six seconds end.
        countDownTimer.cancel()

        with(binding) {
            codeSecret.visibility = View.INVISIBLE
            codeSecretBlur.visibility = View.VISIBLE
            progressBar.fadeOut(duration = 400L)
            // The toggle label switches back only after the fade-out ends, not while it runs.
            codeMessage.fadeOut(duration = 400L).withEndAction {
                showHint(this)
            }
        }
    }

    /**
     * Restores the toggle label once the code is hidden again.
     *
     * @param binding instance binding for the activity
     */
    private fun showHint(binding: CardSecretCodeBinding) {
        binding.codeVisibilityToggle.text = getString(ResourceIds2.secretCodeHiddenLabel)
    }

    override fun showError(code: String) {
        with(binding) {
            // The presenter calls this with the loaded code; the reveal runs as the block given to
            // the loader's hide, and resetting alpha to 1 lets the toggle later read the code as
            // shown.
            secretCodeLoader.hide {
                codeSecretContent.visibility = View.VISIBLE
                codeMessage.alpha = 1f
                codeSecret.text = code
                codeSecret.visibility = View.VISIBLE
                codeSecretBlur.isGone = true
                progressBar.alpha = 1f
                codeVisibilityToggle.text = getString(ResourceIds2.secretCodeShownLabel)

                countDownTimer.start()
            }
        }
    }

    override fun showStepUpSuccess() {
        presenter.loadSecretCode(cardId, isDigitalSecretCode)
    }

    override fun showStepUpCancelled() {
        // Rather than reloading directly, the presenter first checks the Secur'Pass enrolment and
        // closes the screen if the user is not active or the check fails.
        presenter.checkEnrolmentThenLoad(cardId, isDigitalSecretCode)
    }

    override fun showLoading() {
        with(binding.secretCodeLoader) {
            showRes()
        }
    }

    override fun hideLoading() {
        with(binding.secretCodeLoader) {
            hide()
        }
    }

    override fun close() {
        super.closeScreen()
    }
    //endregion

    //region User actions
    private fun onToggleCodeClicked(view: View) {
        // Alpha is set to 1 only by showError, so true means the code is visible and the presenter
        // hides it; otherwise it reveals the cached code again.
        presenter.onPinVisibilityToggled(binding.codeMessage.alpha == 1f)
    }
    //endregion

    //region Timer
    /**
     * Count down timer hiding the code again once it has elapsed.
     *
     * @return [CountDownTimer] instance so it can be canceled if required
     */
    private val countDownTimer: CountDownTimer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Created once on first use, so every showError restarts and every showEmptyState cancels
        // the same timer.
        object : CountDownTimer(
            /* millisInFuture = */ 6_000L,
            /* countDownInterval = */ 1_000L
        ) {
            override fun onTick(remainingTimeMillis: Long) {
                updateCountdown(remainingTimeMillis)
            }

            override fun onFinish() {
                showEmptyState()
            }
        }
    }

    fun updateCountdown(remainingTimeMillis: Long) {
        (remainingTimeMillis.toFloat() / 1000).roundToInt().let {
            binding.codeMessage.text = resources.getQuantityString(PluralIds.secretCodeCountdown, it, it.toString())
        }
    }
    //endregion
}
