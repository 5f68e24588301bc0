/*
 * Collects a PIN on a virtual keypad and reports whether it was accepted. Each key press goes to
 * the presenter's addDigit and the cancel button to deleteDigit. The presenter answers through
 * showPin, onPinValid and onPinInvalid. The caller receives result code 5 on success or
 * RESULT_CANCELED on failure.
 */
package fr.lantabex.pulsar.smartwithdrawal.ui.subscription.confirmation

import android.app.Activity
import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.DialKeyItem
import unnamed.FeatureFlag
import unnamed.PaymentActionListener
import unnamed.SmartWithdrawalConfirmationPasswordBinding
import unnamed.PinContract
import unnamed.StringResources
import unnamed.WithdrawalPinView
import unnamed.getStringListExtra
import unnamed.hasFeature
import unnamed.animateError
import unnamed.setupKeyGrid
import unnamed.viewBinding

internal class SmartWithdrawalConfirmationPasswordActivity : MvpActivity<WithdrawalPinView, PinContract>(),
        WithdrawalPinView {
    override val titleResId: Int = StringResources.confirmationPasswordTitle
    override val presenter: PinContract by inject()
    private val binding by viewBinding(SmartWithdrawalConfirmationPasswordBinding::inflate)
    private val helper: PaymentActionListener by inject()

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)

        setStatusBarAlpha(transparent = false)

        // Key labels passed in the intent set the keypad layout; when the extra is absent, the
        // default DialKeyItem keys are used.
        val keys = intent.getStringListExtra() ?: DialKeyItem.getKeys()
        setupKeyGrid(
                binding.virtualPasswordKeyBoard,
                keys,
                navigator.hasFeature(FeatureFlag.VIRTUAL_KEYBOARD_HAPTIC_FEEDBACK),
                helper,
                { presenter.addDigit(it) },
        )
        // Cancel works as a backspace through the presenter; it does not close the screen.
        binding.cancelButton.setOnClickListener { view ->
            presenter.deleteDigit()
        }

        // The PIN display shows four positions.
        binding.pinView.setCodeLength(4, "")
    }

    override fun onPinInvalid() {
        // The result is set only after the error animation ends, so the user sees the failure
        // before the screen closes.
        binding.pinView.animateError {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun showPin(code: String) {
        binding.pinView.updateChecked(code)
    }

    override fun onPinValid() {
        // Code 5 differs from RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can detect a
        // confirmed PIN.
        setResult(SMART_WITHDRAWAL_CONFIRMATION)
        finish()
    }

    companion object {
        private const val SMART_WITHDRAWAL_CONFIRMATION = 5
    }
}
