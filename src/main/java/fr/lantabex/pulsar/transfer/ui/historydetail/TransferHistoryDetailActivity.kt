/*
 * Shows the details of one transfer from the history and lets the user edit, delete or print it,
 * with an injected presenter driving the screen through the ScheduleView callbacks. On startup the
 * activity sets a cancelled result and passes the transfer id from the intent to the presenter.
 * The presenter then calls back to show the loader, the bound transfer, dates, labels, messages
 * and dialogs. When the edition screen returns a reload request, or the presenter calls showError,
 * the activity finishes with RESULT_OK and a reload extra so the calling history screen can
 * refresh.
 */
package fr.lantabex.pulsar.transfer.ui.historydetail

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import fr.lantabex.pulsar.transfer.ui.history.TransferListUIModel
import fr.lantabex.pulsar.transfer.ui.widget.TransferAccountLayout
import java.time.LocalDateTime
import org.koin.android.ext.android.inject
import unnamed.ClickCallback
import unnamed.MajorMinor
import unnamed.PhoneNumberFormatter
import unnamed.ResourceStrings
import unnamed.ScheduleView
import unnamed.SharedInstances
import unnamed.printHtml
import unnamed.StringResources
import unnamed.TransferAccount
import unnamed.TransferHistoryDetailBinding
import unnamed.TransferNavigator
import unnamed.TransferSettingsView
import unnamed.Transfer
import unnamed.attachScrollElevation
import unnamed.formatDayMonthSlashes
import unnamed.formatDayShortMonthYear
import unnamed.createConfirmDialog

class TransferHistoryDetailActivity :
    MvpActivity<ScheduleView, TransferSettingsView>(),
    ScheduleView {

    /**
     * Inflated on first access with no locking, which assumes main-thread use. The first access is
     * setContentView in onInit, so the views are attached before any presenter callback reads
     * them.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        TransferHistoryDetailBinding.inflate(layoutInflater)
    }

    /**
     * Resolved by Koin on first use, which is the showMessage call in onInit.
     */
    override val presenter: TransferSettingsView by inject()

    override fun navigateBack() {
        closeScreen()
    }

    // Leaves the screen asking the history to reload when the opened screen requested it
    private val transferActionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK && result.data?.getStringExtra("TRANSFER_ACTION") == "TRANSFER_RELOAD_HISTORY") {
            finishWithReloadResult()
        }
    }

    /**
     * Reuses the intent that launched this screen as the result data and overrides the
     * RESULT_CANCELED set in onInit, so the caller receives TRANSFER_ACTION =
     * TRANSFER_RELOAD_HISTORY.
     */
    private fun finishWithReloadResult() {
        intent.putExtra("TRANSFER_ACTION", "TRANSFER_RELOAD_HISTORY")
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Combines the label, bank and owner label into one resource and resolves it with this
     * context. The result is used only as the layout's content description.
     */
    private fun accountDisplayName(account: TransferAccount): String =
        TransferAccount.buildAccountSummary(
            account.labelName,
            account.bankName,
            account.ownerLabelName
        ).resolveToString(this)

    /**
     * Sets bank branding, owner and accessibility text only. The account id line is set
     * separately: in bindTransferDetails for the debtor and in showConfirmation for the creditor.
     */
    private fun fillAccountLayout(co: TransferAccount, layout: TransferAccountLayout) {
        layout.setBankInfo(co.bankName, co.bankColorPrimary, co.bankColorSecondary)
        layout.setUserName(co.ownerLabelName)
        layout.setContentDescription(accountDisplayName(co))
    }

    /**
     * Called only from showSelectedOption, after the loader has hidden, so listeners and values
     * are attached once the content is visible.
     */
    private fun bindTransferDetails(bo: Transfer) {
        with(binding) {
            buttonDeleteTransfer.setOnClickListener { onDeleteButtonClick(it) }
            buttonEditTransfer.setOnClickListener { onEditButtonClick(it) }
            buttonPrintTransfer.setOnClickListener { onPrintButtonClick(it) }

            transferIdText.text = getString(ResourceStrings.transferIdFormat, bo.transferId.id)

            fillAccountLayout(bo.accountDebtor, transferSummaryDebtor)
            bo.accountDebtor.let { co ->
                val reference = SharedInstances.secondaryInstance.format(co.reference)
                // An empty label gives just the formatted reference. Otherwise label and reference
                // are combined through accountIdFormat.
                if (co.labelName.isEmpty()) {
                    transferSummaryDebtor.setId(reference)
                } else {
                    transferSummaryDebtor.setId(getString(ResourceStrings.accountIdFormat, co.labelName, reference))
                }
            }

            fillAccountLayout(bo.accountCreditor, transferSummaryCreditor)

            amount.setValue(bo.amount.formatted())
            periodicity.setValue(bo.periodicity.label)

            // Visibility changes only for editable transfers. Otherwise the button container keeps
            // the GONE state that showLoading set. Edit and delete are visible only while
            // isLoading() returns true, and print only while isValid() returns true.
            if (presenter.isEditable()) {
                buttonEditTransfer.visibility = if (presenter.isLoading()) View.VISIBLE else View.GONE
                buttonDeleteTransfer.visibility = if (presenter.isLoading()) View.VISIBLE else View.GONE
                buttonEditionTransferContainer.visibility = View.VISIBLE
                buttonPrintTransfer.visibility = if (presenter.isValid()) View.VISIBLE else View.GONE
            }
        }
    }

    private fun onDeleteButtonClick(view: View) {
        presenter.hideKeyboard()
    }

    private fun onEditButtonClick(view: View) {
        presenter.showContent()
    }

    private fun onPrintButtonClick(view: View) {
        presenter.showError()
    }

    override fun showTitle(status: String) {
        binding.status.setValue(status)
    }

    /**
     * The title comes from a string resource id, and the value is resolved through
     * TransferListUIModel, which also receives a null value as is.
     */
    override fun showErrorMessage(titleId: Int, value: String?) {
        binding.errorDetail.setTitle(getString(titleId))
        binding.errorDetail.setValue(TransferListUIModel.resolveAccountLabel(value, this))
    }

    /**
     * The transferId argument is not used. Launching through transferActionLauncher routes the
     * edition screen's result back to the reload check above.
     */
    override fun showSubtitle(transferId: String) {
        TransferNavigator.openHistoryEdition(this, transferActionLauncher)
    }

    override fun showError() {
        finishWithReloadResult()
    }

    override fun showStep(frequency: Int) {
        binding.frequency.setValue(getString(frequency))
    }

    /**
     * The resolved message and the extra text are joined with a line break in one toaster message.
     */
    override fun showStepMessage(messageId: Int, additionalMessage: String) {
        binding.toasterHistoryDetail.showMessage(getString(messageId) + "\n" + additionalMessage)
    }

    /**
     * setContentView runs first so every later binding access hits attached views. The cancelled
     * result is the default if the user simply backs out. The id passed to the presenter is null
     * when the extra is missing.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        tagger.tag("virements_application_Pageload_detailvirement")
        setResult(RESULT_CANCELED, intent)
        configureToolbar(true)
        presenter.showMessage(intent.extras?.getString("TRANSFER_ID_INTENT"))
        binding.buttonEditionTransferContainer.attachScrollElevation(binding.historyDetailScrollContent)
    }

    override fun hideProgress() {
        binding.toasterHistoryDetail.dismiss()
    }

    /**
     * The label row is hidden when the label is null or empty and shown otherwise.
     */
    override fun showWarning(creditLabel: String?) {
        binding.transferCreditLabel.setValue(TransferListUIModel.resolveAccountLabel(creditLabel, this))
        binding.transferCreditLabel.visibility = if (creditLabel.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Prints only when a template exists and the activity is not finishing. A null creation date
     * passes null as the date argument of the share title.
     */
    override fun showOption(transfer: Transfer, template: String?) {
        if (template != null && !isFinishing) {
            printHtml(
                StringResources.fromId(ResourceStrings.shareMessage, transfer.transferId.id, transfer.creationDateTime?.formatDayMonthSlashes()),
                transfer.renderTemplate(template)
            )
        }
    }

    override fun showSelectedOption(transfer: Transfer) {
        // Revealing and binding happen in the loader's hide callback, so the content appears only
        // after the loader is gone.
        binding.historyDetailLoader.hide {
            binding.historyDetailScrollContent.visibility = View.VISIBLE
            bindTransferDetails(transfer)
        }
    }

    /**
     * Hides both the scroll content and the button container while the loader shows the loading
     * text, so no stale buttons stay visible.
     */
    override fun showLoading() {
        binding.historyDetailScrollContent.visibility = View.GONE
        binding.buttonEditionTransferContainer.visibility = View.GONE
        binding.historyDetailLoader.showRes(ResourceStrings.loading)
    }

    override fun hideLoading() {
        binding.transferCreditLabel.visibility = View.GONE
    }

    /**
     * Only the delete button has an action, presenter.clearInput(). The cancel button just closes
     * the dialog.
     */
    override fun showEmptyState() {
        createConfirmDialog(
            context = this,
            title = ResourceStrings.deleteTransferTitle,
            dialogButtons = MajorMinor(
                majorTitle = this.getString(ResourceStrings.defaultActionDelete),
                minorTitle = this.getString(ResourceStrings.dialogGenericButtonCancel),
                majorAction = { presenter.clearInput() }
            )
        ).show()
    }

    /**
     * Shows the standing-order block. A null start or end date shows as an empty value instead of
     * hiding the row.
     */
    override fun showDateRange(start: LocalDateTime?, end: LocalDateTime?) {
        binding.transferDetailLayoutStanding.visibility = View.VISIBLE
        binding.dateStart.setValue(start?.formatDayShortMonthYear() ?: "")
        binding.dateEnd.setValue(end?.formatDayShortMonthYear() ?: "")
    }

    /**
     * The presenter's action runs only after the toaster has dismissed.
     */
    override fun showDialog(buttonAction: ClickCallback<Unit>) {
        binding.toasterHistoryDetail.dismiss { buttonAction() }
    }

    override fun showConfirmation(
        familyLabel: String?,
        id: String,
        isLocalOrSepa: Boolean,
        isPhone: Boolean
    ) {
        // Branches are checked in order, so local or SEPA takes precedence. With isLocalOrSepa and
        // isPhone both true, the secondary formatter is used, not the phone formatter.
        val contactAccountReference = when {
            isLocalOrSepa -> SharedInstances.secondaryInstance.format(id)
            isPhone -> PhoneNumberFormatter.formatForFrance(id)
            else -> SharedInstances.primaryInstance.format(id)
        }
        // Same rule as the debtor: with no family label only the formatted reference is shown.
        if (familyLabel.isNullOrEmpty()) {
            binding.transferSummaryCreditor.setId(contactAccountReference)
        } else {
            binding.transferSummaryCreditor.setId(getString(ResourceStrings.accountIdFormat, familyLabel, contactAccountReference))
        }
    }

    override fun showMessage(transferId: String) {
        binding.toasterHistoryDetail.showMessage(getString(ResourceStrings.transferMessage, transferId))
    }

    /**
     * Shows the immediate or deferred block, with its title taken from a resource id. A null date
     * shows as empty.
     */
    override fun showDate(titleId: Int, date: LocalDateTime?) {
        binding.transferDetailLayoutImmediateAndDiffered.visibility = View.VISIBLE
        binding.immediateOrDeferred.setTitle(getString(titleId))
        binding.immediateOrDeferred.setValue(date?.formatDayShortMonthYear() ?: "")
    }

    override fun closeScreen() = finish()
}
