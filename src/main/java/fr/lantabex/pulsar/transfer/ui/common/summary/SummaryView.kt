/*
 * Defines the calls the transfer summary screen offers its presenter of type P, on top of generic
 * message display. They fill in the account, bank and amount rows, show progress, success modals
 * and errors with an action, print or share, and end the screen with a result.
 * TransferSummaryActivity2 implements it.
 */
package fr.lantabex.pulsar.transfer.ui.common.summary

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import unnamed.GenericMessageDisplay
import unnamed.ViewPresenter
import unnamed.TransferSummaryMessage
import unnamed.Transfer
import unnamed.PresenterHolder

interface SummaryView<P : ViewPresenter<*>> : PresenterHolder<P>, GenericMessageDisplay {

    fun showAccountInfo(
            accountLabel: String,
            ownerLabel: String,
            id: String,
            isSecondary: Boolean,
            isFrench: Boolean,
            isPro: Boolean
    )

    fun showAmount(amount: Amount)
    fun showAmountDialog(transfer: Transfer)
    /**
     * In TransferSummaryActivity2 this fills the target account layout, while setTargetBank fills
     * the source layout.
     */
    fun showBank(bankName: String, bankColorPrimaryRes: Int, bankColorSecondaryRes: Int)
    fun showReceipt(transfer: Transfer, receiptTemplate: String?)
    fun showTransferAccount(
            accountLabel: String,
            ownerLabel: String,
            id: String,
            isPro: Boolean
    )

    fun showModalMessage(messageType: TransferSummaryMessage, modalAction: () -> Unit)
    fun showMessageWithLink(
            messageType: TransferSummaryMessage,
            modalAction: () -> Unit,
            linkUrl: String
    )

    fun showProgress(messageRes: Int)
    /**
     * In TransferSummaryActivity2 a non-null messageInt takes precedence over message, and
     * transferIsEditable picks the action label.
     */
    fun showErrorWithAction(
            message: String,
            messageInt: Int?,
            action: () -> Any,
            transferIsEditable: Boolean
    )

    fun setTargetBank(bankName: String, bankColorPrimaryRes: Int, bankColorSecondaryRes: Int)

    fun setActionsEnabled(enabled: Boolean)
    fun onTransferSubmitted(transfer: Transfer)
    fun setActionText(textRes: Int)

    /**
     * With the defaults, no new reference is returned and the screen finishes without going
     * through the review prompt.
     */
    fun finishWithSuccess(newTransferRef: String? = null, finishNow: Boolean = false)
    fun finishWithError()
    fun closeScreen()
    fun onDetailsClicked()

}
