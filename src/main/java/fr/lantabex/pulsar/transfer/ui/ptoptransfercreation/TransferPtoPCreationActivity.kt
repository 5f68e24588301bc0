/*
 * Android screen for creating a phone-number transfer. It implements TransferPtoPCreationView so
 * that a Koin-injected TransferPtoPCreationPresenter can fill the account buttons, labels, amount
 * and errors. onInit sets the content view before onViewReady starts the presenter, telling it
 * whether this is a fresh launch. showTransferForm wires the amount field and the buttons, whose
 * clicks hide the keyboard, request contacts access or call the presenter. The navigation methods
 * open other transfer screens through TransferNavigator, using launchers from the base class.
 */
package fr.lantabex.pulsar.transfer.ui.ptoptransfercreation

import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ScrollView
import androidx.annotation.AttrRes
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.transfer.ui.widget.AccountButton
import fr.lantabex.pulsar.transfer.ui.widget.edittext.AmountTransferEditTextLayout
import org.koin.android.ext.android.inject
import unnamed.BaseTransferActivity
import unnamed.Colors
import unnamed.ContextColors
import unnamed.DrawableResolver
import unnamed.Drawables
import unnamed.PhoneNumberFormatter
import unnamed.ResourceStrings
import unnamed.Transfer
import unnamed.TransferAccount
import unnamed.TransferNavigator
import unnamed.TransferPtoPCreationBinding
import unnamed.TransferPtoPCreationPresenter
import unnamed.TransferPtoPCreationView
import unnamed.hideKeyboard
import unnamed.setOnSafeClickListener

class TransferPtoPCreationActivity : BaseTransferActivity<TransferPtoPCreationView, TransferPtoPCreationPresenter>(),
    TransferPtoPCreationView {

    /**
     * The binding is inflated once, on first access, without synchronization. setContentView in
     * onInit triggers that, and every later view call reuses the same hierarchy.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        TransferPtoPCreationBinding.inflate(layoutInflater)
    }

    override val presenter: TransferPtoPCreationPresenter by inject()

    override fun getAmountLayout(): AmountTransferEditTextLayout = binding.layoutTransferPaylib.transferAmountLayout

    override fun getScrollView(): ScrollView = binding.transferPtoPScrollView

    // Becomes true on the first change of the amount text and stays true
    private var amountEdited = false

    override fun getSubmitButton(): MaterialButton =
        binding.layoutTransferPaylib.buttonValidateTransferPaylib

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        tagger.tag("virements_application_Pageload_virement-1-saisiepaylib")
        initToolbar(true)
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        // savedInstanceState is null only on a first creation, so the presenter gets true then and
        // false after a recreation from saved state.
        presenter.onPaylibSelected(savedInstanceState == null)
    }

    override fun showAccountLabels() {
        binding.layoutTransferPaylib.transferLabelDebit.isVisible = true
        binding.layoutTransferPaylib.transferLabelCredit.isVisible = true
    }

    override fun showTransferForm(transfer: Transfer, paylibAmountLimit: Amount) {
        binding.layoutTransferPaylib.buttonValidateTransferPaylib.setOnSafeClickListener {
            onCancelTransfer()
        }

        val amountTransferEditText = binding.layoutTransferPaylib.transferAmountLayout.transferAmountEditText
        // The field calls submitTransferAmount once it finishes formatting its text, and it
        // reports focus changes to onAmountFocusChange. Both come from the base class.
        amountTransferEditText.setFunctionToBeCalledWhenTextFormatted { submitTransferAmount() }
        amountTransferEditText.setOnFocusChangeListener { _, hasFocus -> onAmountFocusChange(hasFocus) }

        amountTransferEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s.toString()
                // The guard makes later edits leave the flag true instead of toggling it back to
                // false.
                if (!amountEdited) {
                    amountEdited = !amountEdited
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        amountTransferEditText.background =
            DrawableResolver.getDrawable(this, Drawables.amountEditTextBackground)

        binding.layoutTransferPaylib.transferAmountLayout.apply {
            setAmountDetailText(
                getString(
                    ResourceStrings.paylibAmountLimitDetail,
                    paylibAmountLimit.formatted()
                )
            )
            // The field accepts amounts from 0.0 up to the limit, so a limit of 300 allows 0.0
            // through 300. The detail text shows the same limit formatted.
            setAmountRange(0.0, paylibAmountLimit.amount)
        }
        binding.layoutTransferPaylib.accountDebitListTransferButton.setOnClickListener {
            onDebitButtonClick(it)
        }
        binding.layoutTransferPaylib.accountCreditListTransferButton.setOnClickListener {
            onPayeeButtonClick(
                it
            )
        }
        // The transfer's current amount is handed to the presenter as text.
        val it = transfer.amount
        presenter.showMessage(it.amount.toString())
        binding.layoutTransferPaylib.transferEditionButton.setOnClickListener {
            // Inside this lambda, the implicit it is the clicked View, which shadows the local val
            // it declared above.
            onValidateButtonClick(it)
        }
    }

    private fun onDebitButtonClick(view: View) {
        openDebitAccountSelection()
    }

    private fun onPayeeButtonClick(view: View) {
        requestContactsPermission()
    }

    private fun onValidateButtonClick(view: View) {
        presenter.onRetry()
    }

    override fun formatDebitAccountLabel(name: String) = getString(
        ResourceStrings.debitAccountLabelFormat,
        name
    )

    override fun showDebitAccount(account: TransferAccount) {
        bindSimpleAccountButton(
            binding.layoutTransferPaylib.accountDebitListTransferButton,
            account,
            false
        )
    }

    override fun showDebitAccountError(message: String) {
        showAccountError(message, binding.layoutTransferPaylib.accountDebitListTransferButton)
    }

    override fun showCreditAccount(account: TransferAccount) {
        binding.layoutTransferPaylib.accountCreditListTransferButton.run {
            // The credit button shows the reference formatted as a French phone number, plus the
            // owner label. The content description is then built from getUserName() and
            // getAccountId() after those values are set.
            accountDetail.setId(PhoneNumberFormatter.formatForFrance(account.reference))
            accountDetail.setUserName(account.ownerLabelName)
            contentDescription = getString(
                ResourceStrings.creditAccountContentDescription,
                getUserName(),
                getAccountId()
            )
        }
        scrollToBottom()
    }

    override fun showCreditAccountError(message: String) {
        showAccountError(message, binding.layoutTransferPaylib.accountCreditListTransferButton)
    }



    override fun showAmountError(message: String) {
        with(binding.layoutTransferPaylib.transferAmountLayout) {
            setTransferAmountError(message)
            with(transferAmountEditText) {
                requestFocus()
                // After focusing the field, this scrolls to the field's x offset with y 0, which
                // is the top of the scroll view.
                binding.transferPtoPScrollView.smoothScrollTo(x.toInt(), 0)
            }
        }
    }

    override fun setDebitAccountLabel(label: String) {
        binding.layoutTransferPaylib.transferLabelDebit.setValue(label)
    }

    override fun setCreditPayeeLabel(label: String) {
        binding.layoutTransferPaylib.transferLabelCredit.run {
            // An empty label means no payee has been chosen yet. The value is hidden, and the
            // payee description is shown in its own colour. Any other label replaces that
            // explanation.
            if (label.isEmpty()) {
                hideValue()
                setExplanation(getString(ResourceStrings.creditPayeeDescription))
                setExplanationColor(Colors.payeeDescriptionColor)
            } else {
                setValue(label)
                hideExplanation()
            }
        }

    }


    /**
     * The error is set on the given button, and the form scrolls to the button's x and y offsets
     * within its parent.
     */
    private fun showAccountError(text: String, accountButton: AccountButton) {
        accountButton.setError(text)
        binding.transferPtoPScrollView.smoothScrollTo(
            accountButton.x.toInt(),
            accountButton.y.toInt()
        )
    }

    override fun setAmount(amount: String) {
        binding.layoutTransferPaylib.transferAmountLayout.transferAmountEditText.setText(amount)
    }

    override fun clearErrors() {
        binding.layoutTransferPaylib.accountDebitListTransferButton.hideError()
        binding.layoutTransferPaylib.accountCreditListTransferButton.hideError()
        // Passing null as the amount error clears it, as it does for both account buttons.
        binding.layoutTransferPaylib.transferAmountLayout.setTransferAmountError(null)
    }

    override fun hideEdition() {
        setEditionEnabled(false, android.R.attr.textColorSecondary)
    }

    override fun showEditionEnabled() {
        setEditionEnabled(true, android.R.attr.textColorPrimary)
    }

    override fun showLoader() {
        binding.transferToasterLoader.dismiss()
    }

    override fun showToast() {
        binding.transferToasterLoader.showResourceMessage(ResourceStrings.loadingMessage)
    }

    override fun showDatePicker() {
        TransferNavigator.openPtoPAccountEligibleList(this, navigationLauncher, false)
    }

    /**
     * Each navigation call hands TransferNavigator this activity and one of the base class's
     * launchers. The opened screen's result goes to whatever that launcher was registered with.
     * confirmLauncher serves both the new-payee and the contact-list screens.
     */
    override fun navigateToDebitAccounts() {
        TransferNavigator.openPtoPNewPayeeForResult(this, confirmLauncher)
    }

    override fun navigateToCreditAccounts() {
        TransferNavigator.openPtoPPayeeContactList(this, confirmLauncher)
    }

    override fun navigateToPermissions() {
        TransferNavigator.openTransferSummary(this, summaryLauncher)
    }

    override fun navigateToConfirmation() {
        TransferNavigator.openCreationDetail(this, resultLauncher)
    }

    /**
     * The keyboard is hidden and the amount field loses focus before READ_CONTACTS is requested,
     * so the focus-change handling runs first. The permission block sets the denial dialog's title
     * and message resources, calls presenter.onClose when access is granted, and calls
     * onContactsAccessDenied when it is refused.
     */
    private fun requestContactsPermission() {
        tagger.tag("virements_application_Pageload_popupaccescontacts")
        hideKeyboard()
        binding.layoutTransferPaylib.transferAmountLayout.transferAmountEditText.clearFocus()
        withPermissions(Manifest.permission.READ_CONTACTS) {
            deniedDialog(ResourceStrings.contactsPermissionTitle, ResourceStrings.contactsPermissionMessage, false)
            onGranted { presenter.onClose() }
            onDenied { presenter.onContactsAccessDenied() }
        }
    }

    private fun openDebitAccountSelection() {
        hideKeyboard()
        binding.layoutTransferPaylib.transferAmountLayout.transferAmountEditText.clearFocus()
        // Uses the same keyboard and focus clearing as the payee path, then leaves the next step
        // to the presenter.
        presenter.resetView()
    }

    /**
     * hideEdition passes false with textColorSecondary and showEditionEnabled passes true with
     * textColorPrimary. The edit image and button follow enabled, and the label colour comes from
     * resolving the attribute against this activity's theme.
     */
    private fun setEditionEnabled(enabled: Boolean, @AttrRes color: Int) {
        binding.layoutTransferPaylib.transferEditionImage.isVisible = enabled
        binding.layoutTransferPaylib.transferEditionButton.isEnabled = enabled
        ContextColors.getColorFromAttr(this, color)
            .also { binding.layoutTransferPaylib.transferEditionLabel.setTextColor(it) }
    }
}
