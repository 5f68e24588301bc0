/*
 * Runs the instant payment screen as the view side of a presenter obtained from the scope. Each
 * user action on the accounts or amount field is passed to that presenter, and the presenter calls
 * back through the view methods to fill in accounts and amount, show loading, errors and empty
 * states, or start navigation. onInit inflates the layout and wires the listeners. onViewReady
 * then starts the presenter with flags read from the launching intent. Both the binding and the
 * presenter are created on first access.
 */
package fr.lantabex.pulsar.transferblueb2b.ui.instantpayment

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import com.google.android.material.button.MaterialButton
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import fr.lantabex.pulsar.transfer.ui.widget.edittext.AmountTransferEditTextLayout
import unnamed.BaseTransferActivity
import unnamed.ContractView8
import unnamed.DrawableProvider
import unnamed.HomeBinding
import unnamed.InstantPaymentIntentExtras
import unnamed.InstantPaymentView
import unnamed.Message
import unnamed.TransferAccount
import unnamed.TransferDrawableRes
import unnamed.TransferIntegerRes
import unnamed.TransferStringRes
import unnamed.creditListIntent
import unnamed.debitListIntent
import unnamed.hideKeyboard
import unnamed.informationIntent
import unnamed.scope
import unnamed.setOnSafeClickListener

class TransferBlueInstantPaymentActivity : BaseTransferActivity<InstantPaymentView, ContractView8>(), InstantPaymentView {

    /**
     * NONE mode adds no locking, so the binding must only be touched from the main thread. The
     * first access, in onInit, inflates the layout.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) { HomeBinding.inflate(layoutInflater) }

    private val binding by bindingLazy

    /**
     * The presenter is resolved from the scope on first use. SYNCHRONIZED means a single
     * resolution even if it is first reached from two threads.
     */
    private val presenterLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope().get<ContractView8>(ContractView8::class, null, null)
    }

    override val presenter by presenterLazy

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        // A null bundle means a fresh start rather than a restore after recreation, so the
        // presenter can tell the two apart through firstLaunch.
        initPresenter(savedInstanceState == null)
    }

    override fun getLocalizedLabel(label: String): String {
        val text = getString(TransferStringRes.labelForDebitAccount, label)
        // The label is formatted, trimmed, then cut to the integer resource length. For example,
        // with a length of 20, a 25-character result keeps its first 20 characters.
        return (text.trim().toString()).take(resources.getInteger(TransferIntegerRes.debitAccountLabelLength))
    }

    private fun initPresenter(firstLaunch: Boolean) {
        // The error to show and the payment failure flag both come from the intent that launched
        // this screen.
        val errorToDisplay = InstantPaymentIntentExtras.getErrorToDisplay(intent)
        val paymentFailure = InstantPaymentIntentExtras.isPaymentFailure(intent)
        presenter.showMessage(firstLaunch, errorToDisplay, paymentFailure)
    }

    /**
     * Execute actions when the activity is created.
     */
    override fun onInit(savedInstanceState: Bundle?) {

        setContentView(binding.root)
        setBackgroundAppClear(true)
        binding.includedLayout.card.visibility = View.GONE

        binding.includedLayout.submitButton.run {
            setOnSafeClickListener { onCancelTransfer() }
        }

        binding.includedLayout.amountField.transferAmountEditText.let { amountField ->
            amountField.setFunctionToBeCalledWhenTextFormatted {
                submitTransferAmount()
            }
            amountField.setOnFocusChangeListener { _, hasFocus -> onAmountFocusChange(hasFocus) }
            amountField.background = DrawableProvider.getDrawable(this, TransferDrawableRes.amountFieldBackground)
        }

        // Both account rows hide the keyboard and reset focus first. After that, the second row
        // asks the presenter to hide its loader, and the first row asks it to show retry.
        binding.includedLayout.secondAccount.setOnClickListener { hideKeyboardAndSubmit() }
        binding.includedLayout.firstAccount.setOnClickListener { hideKeyboardAndShowDetails() }
    }

    override fun showPayee(accountDebtor: TransferAccount) {
        bindAccountButton(binding.includedLayout.secondAccount, accountDebtor, false)
    }

    override fun showSelectedPayee(accountCreditor: TransferAccount) {
        bindSimpleAccountButton(binding.includedLayout.firstAccount, accountCreditor, false)
    }

    override fun formatLabel(label: String) = getString(TransferStringRes.labelForCreditAccount, label)

    override fun showMessage(amount: String) {
        binding.includedLayout.amountField.transferAmountEditText.setText(amount)
    }

    override fun showError() {
        // The retry action opens the information screen through summaryLauncher.
        binding.toasterProgressBar.showMessageWithActions(null, getString(unnamed.R.string.transfer_instant_payment_retry), null) {
            summaryLauncher.launch(informationIntent(this))
        }
    }

    override fun showLoading() {
        binding.toasterProgressBar.showMessageResource(TransferStringRes.loadingMessage)
    }

    override fun showEmptyState() {
        binding.scrollView.visibility = View.GONE
        // The content stays hidden until hideContent makes the scroll view visible again.
        binding.progressBar.showRes()
    }

    override fun showBankName(errorToDisplay: Message) {
        // Both callbacks are empty, so this screen does no further work when the message or the
        // action is tapped.
        binding.toasterProgressBar.showMessageWithActions(
            message = errorToDisplay.resolveToString(this),
            actionMessage = getString(TransferStringRes.errorButtonText),
            onMessageCallback = {},
            onActionCallback = {})
    }

    override fun showConfirmation() {
        confirmLauncher.launch(creditListIntent(this))
    }

    override fun navigateBack() {
        navigationLauncher.launch(debitListIntent(this))
    }

    private fun hideKeyboardAndShowDetails() {
        hideKeyboard()
        binding.includedLayout.amountField.transferAmountEditText.refocus()
        presenter.showRetry()
    }

    private fun hideKeyboardAndSubmit() {
        hideKeyboard()
        binding.includedLayout.amountField.transferAmountEditText.refocus()
        presenter.hideLoader()
    }

    /**
     * Hides the loader, then shows the content.
     */
    override fun hideContent() {
        // The scroll view is made visible from the callback given to hide rather than straight
        // away.
        binding.progressBar.hide {
            binding.scrollView.visibility = View.VISIBLE
        }
    }

    override fun setSubmitButtonEnabled(enabled: Boolean) {
        binding.includedLayout.submitButton.run {
            // Clickable is set alongside enabled, so a disabled button also takes no clicks.
            isEnabled = enabled
            isClickable = enabled
        }
    }

    private fun showDebtorError(label: String) {
        binding.run {
            includedLayout.secondAccount.setError(label)
            // Scrolls to the row's own x and y, so the errored account row is brought into view.
            scrollView.smoothScrollTo(
                includedLayout.secondAccount.x.toInt(),
                includedLayout.secondAccount.y.toInt()
            )
        }
    }

    private fun showCreditorError(label: String) {
        binding.run {
            includedLayout.firstAccount.setError(label)
            scrollView.smoothScrollTo(
                includedLayout.firstAccount.x.toInt(),
                includedLayout.firstAccount.y.toInt()
            )
        }
    }

    override fun showPaymentResult(error: InstantPaymentError) {
        // Because the error type is sealed, each subtype must be matched here. A new subtype needs
        // a branch added.
        when (error) {
            is InstantPaymentError.AmountError -> showAmountError(error.label)
            is InstantPaymentError.CreditorError -> showCreditorError(error.label)
            is InstantPaymentError.DebtorError -> showDebtorError(error.label)
        }
    }

    private fun showAmountError(label: String) {
        binding.includedLayout.amountField.setTransferAmountError(label)
        binding.includedLayout.amountField.transferAmountEditText.requestFocus()
        // Unlike the account errors, this scrolls to a y of 0, the top of the content, after
        // focusing the amount field.
        binding.scrollView.smoothScrollTo(
            binding.includedLayout.amountField.transferAmountEditText.x.toInt(),
            0
        )
    }

    /**
     * These getters hand the submit button, amount layout and scroll view to callers outside the
     * activity.
     */
    override fun getSubmitButton(): MaterialButton {
        return binding.includedLayout.submitButton
    }

    override fun getAmountLayout(): AmountTransferEditTextLayout {
        return binding.includedLayout.amountField
    }

    override fun getScrollView(): ScrollView = binding.scrollView

    override fun clearFields() {
        binding.run {
            includedLayout.run {
                secondAccount.hideError()
                firstAccount.hideError()
                // Passing null clears the amount error, so together with the two hideError calls
                // every field error is reset.
                includedLayout.amountField.setTransferAmountError(null)
            }
        }
    }
}
