/*
 * Screen for entering the new code on a custom key grid; it passes each key press, each delete and
 * the launcher result to the presenter. The presenter's callbacks drive the pin view, keypad
 * enabling and error text. Once a code is accepted, hideProgress opens confirmation with the same
 * key list. A result code of 5 moves to the information screen and closes this one; any other
 * result clears the entered code.
 */
package fr.lantabex.pulsar.smartwithdrawal.ui.subscription.password

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.ClickCallback
import unnamed.DialKeyItem
import unnamed.FeatureFlag
import unnamed.LoadingView6
import unnamed.PasswordCreationBinding
import unnamed.PaymentActionListener
import unnamed.R
import unnamed.WithdrawalView
import unnamed.animateError
import unnamed.hasFeature
import unnamed.setupKeyGrid
import unnamed.startInformationPassword
import unnamed.startConfirmationPassword

class SmartWithdrawalCreationPasswordActivity :
    MvpActivity<WithdrawalView, LoadingView6>(),
    WithdrawalView {

    override val layoutId = R.layout.smart_withdrawal_creation_password
    override val presenter: LoadingView6 by inject()
    /**
     * Loaded once and reused, so the confirmation screen receives the same key list that this
     * screen shows.
     */
    private val keyboardKeys: List<String> by lazy { DialKeyItem.getKeysCopy() }
    private val keyboardFeedback: PaymentActionListener by inject()
    private val binding by lazy(LazyThreadSafetyMode.NONE) { PasswordCreationBinding.inflate(layoutInflater) }
    /**
     * Registered in a property initializer, so it is in place before the activity starts, as the
     * result API requires.
     */
    private val passwordLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { it.handleActivityResult() }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setStatusBarAlpha(transparent = false)
        setupKeyGrid(
            view = binding.virtualPasswordKeyBoard,
            keys = keyboardKeys,
            isEnable = navigator.hasFeature(FeatureFlag.VIRTUAL_KEYBOARD_HAPTIC_FEEDBACK),
            hapticView = keyboardFeedback
        ) {
            // Each key press hides any earlier error message before the digit reaches the
            // presenter.
            binding.errorMessage.visibility = View.GONE
            presenter.showError(it)
        }
        binding.deleteButton.setOnClickListener(::onDeleteClick)
        // Must match the presenter's four-digit limit so the pin view's marks line up with the
        // collected code.
        binding.pinView.setCodeLength(4)
    }

    override fun showError(pinCode: String) = binding.pinView.updateChecked(pinCode)

    override fun setButtonEnabled(enabled: Boolean) {
        binding.virtualPasswordKeyBoard.isEnabled = enabled
    }

    override fun setLoading(isLoading: Boolean) {
        binding.errorMessage.isVisible = isLoading
    }

    override fun hideProgress() {
        startConfirmationPassword(keyboardKeys, passwordLauncher)
    }

    override fun showDialog(listener: ClickCallback<Unit>) {
        binding.pinView.animateError { listener() }
    }

    private fun onDeleteClick(view: View) = presenter.hideLoading()
    private fun ActivityResult.handleActivityResult() {
        if (resultCode == 5) {
            startInformationPassword()
            finish()
        } else {
            presenter.showLoading()
        }
    }

    companion object
}
