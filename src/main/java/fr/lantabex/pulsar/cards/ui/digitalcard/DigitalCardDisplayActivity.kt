package fr.lantabex.pulsar.cards.ui.digitalcard

import android.os.Bundle
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.CardActionsView
import unnamed.ConfirmationView
import unnamed.DigitalCardDisplayBinding
import unnamed.R
import unnamed.copySensitiveData

/**
 * Digital card display: shows the card number, expiry date and security code of the selected
 * card once the user asks for them; the number can be copied where the presenter allows it.
 */
class DigitalCardDisplayActivity : MvpActivity<ConfirmationView, CardActionsView>(), ConfirmationView {

    override val presenter: CardActionsView by inject()

    private val binding by lazy(LazyThreadSafetyMode.NONE) { DigitalCardDisplayBinding.inflate(layoutInflater) }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(homeAsUp = true)
        binding.displayButton.setOnClickListener { presenter.showPinScreen() }
        binding.copyButton.setOnClickListener {
            copySensitiveData(
                getString(R.string.digital_card_number),
                presenter.formatMaskedPan(binding.cardNumber.text.toString()),
                SENSITIVE_DATA_KEY
            )
        }
    }

    override fun showConfirmation(title: String, message: String, action: String) {
        binding.cardNumber.text = title
        binding.expiryDate.text = message
        binding.securityCode.text = action
        binding.cardDetails.isVisible = true
    }

    override fun showEmptyState() {
        binding.cardDetails.isVisible = false
        binding.blockedMessage.isVisible = true
    }

    override fun setButtonsEnabled(confirmEnabled: Boolean, cancelEnabled: Boolean) {
        binding.displayButton.isEnabled = confirmEnabled
        binding.copyButton.isEnabled = cancelEnabled
    }

    override fun setProgressVisible(visible: Boolean) {
        binding.progress.isVisible = visible
    }

    override fun close() {
        finish()
    }

    private companion object {
        const val SENSITIVE_DATA_KEY = "DIGITAL_CARD_NUMBER_COPIED"
    }
}
