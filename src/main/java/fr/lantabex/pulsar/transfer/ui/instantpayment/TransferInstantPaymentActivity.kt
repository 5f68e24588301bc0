/*
 * Screen with two action buttons that hand off to the injected presenter, which calls back through
 * FundingHubView. showItems fills the description and the fee-aware button label, and hideLoading
 * opens the transfer summary through the result launcher. The summary's outcome is copied into
 * this activity's own intent and returned as RESULT_OK; otherwise the RESULT_CANCELED result set
 * in onInit stands. Each button disables itself on click and is re-enabled in onResume.
 */
package fr.lantabex.pulsar.transfer.ui.instantpayment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.material.button.MaterialButton
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.EligibilityItem
import unnamed.FundingHubView
import unnamed.PassThroughIntentContract
import unnamed.ResourceStrings
import unnamed.TransferActionView
import unnamed.TransferInstantPaymentBinding
import unnamed.TransferNavigator
import unnamed.attachScrollElevation
import unnamed.setOnSafeClickListener

internal class TransferInstantPaymentActivity : MvpActivity<FundingHubView, TransferActionView>(), FundingHubView {

    /**
     * NONE skips locking; the binding is only touched from activity callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { TransferInstantPaymentBinding.inflate(layoutInflater) }

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires.
     */
    private val activityResultLauncher =
        registerForActivityResult(PassThroughIntentContract()) { result -> handleActivityResult(resultCode = result.resultCode, intent = result.data) }

    override val presenter: TransferActionView by inject()

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        // Default result, returning the launching intent unchanged, until handleActivityResult
        // replaces it with RESULT_OK.
        setResult(Activity.RESULT_CANCELED, intent)
        setupToolbar(showClose = true)

        // Disabling before calling the presenter keeps a second tap from repeating the action
        // while it runs.
        binding.makeTransferInstantPaymentButton.setOnSafeClickListener {
            setButtonEnabled(enabled = false, button = binding.makeTransferInstantPaymentButton)
            presenter.navigateBack()
        }

        binding.makeTransferSimpleButton.setOnSafeClickListener {
            setButtonEnabled(enabled = false, button = binding.makeTransferSimpleButton)
            presenter.showConfirmation()
        }
        val buttonContainer = binding.instantPaymentButtonContainer
        val scrollContent = binding.instantPaymentScrollContent
        buttonContainer.attachScrollElevation(scrollContent)
    }

    /**
     * Both buttons come back enabled whenever the screen is shown again, for example after
     * returning from the summary.
     */
    override fun onResume() {
        super.onResume()
        setButtonEnabled(enabled = true, button = binding.makeTransferInstantPaymentButton)
        setButtonEnabled(enabled = true, button = binding.makeTransferSimpleButton)
    }

    private fun setButtonEnabled(enabled: Boolean, button: MaterialButton) {
        button.isEnabled = enabled
        button.isClickable = enabled
    }

    override fun showItems(eligibility: EligibilityItem) {
        binding.transferInstantPaymentDescription.text = eligibility.additionalInformation
        // With a transferFeeAmount, the label is formatted with that fee; with null, the plain
        // label is used. The same text is set as contentDescription so the spoken label matches.
        val proTaxesText = if (eligibility.transferFeeAmount != null) {
            getString(ResourceStrings.instant_payment_button_text_with_fee, eligibility.transferFeeAmount)
        } else {
            getString(ResourceStrings.instant_payment_button_text)
        }
        binding.makeTransferInstantPaymentButton.text = proTaxesText
        binding.makeTransferInstantPaymentButton.contentDescription = proTaxesText
    }

    override fun setEnabledState(enabled: Boolean) {
        binding.transferInstantPaymentProTaxes.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    override fun hideLoading() {
        TransferNavigator.openTransferSummary(this, activityResultLauncher)
    }

    override fun onClose() {
        finish()
    }

    /**
     * Acts only on RESULT_OK carrying one of the two summary marker values; any other result
     * leaves this screen open with the cancelled result. On success, the new action reference is
     * forwarded only when the summary supplied one.
     */
    private fun handleActivityResult(resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when {
                intent?.getStringExtra("TRANSFER_INTENT_SUMMARY_RESULT") == "TRANSFER_INTENT_SUMMARY_RESULT_ERROR" -> {
                    this.intent.putExtra("TRANSFER_INTENT_SUMMARY_RESULT", "TRANSFER_INTENT_SUMMARY_RESULT_ERROR")
                    finishWithResult()
                }
                intent?.getStringExtra("TRANSFER_INTENT_SUMMARY_RESULT") == "TRANSFER_INTENT_SUMMARY_RESULT_SUCCESS" -> {
                    this.intent.putExtra("TRANSFER_INTENT_SUMMARY_RESULT", "TRANSFER_INTENT_SUMMARY_RESULT_SUCCESS")
                    val transferActionRef = intent?.extras?.getString("TRANSFER_INTENT_NEW_TRANSFER_ACTION_REF")
                    transferActionRef?.let {
                        this.intent.putExtra("TRANSFER_INTENT_NEW_TRANSFER_ACTION_REF", transferActionRef)
                    }
                    finishWithResult()
                }
            }
        }
    }

    /**
     * Returns this activity's own intent, which now holds the copied summary extras alongside its
     * original launch extras.
     */
    private fun finishWithResult() {
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
