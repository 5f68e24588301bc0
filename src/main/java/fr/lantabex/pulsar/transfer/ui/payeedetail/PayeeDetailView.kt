/*
 * Contract PayeeDetailPresenter uses to drive the payee detail screen: rendering the payee,
 * loaders, errors and toasts, the deletion confirmation flow and navigation to editing or transfer
 * creation.
 */
package fr.lantabex.pulsar.transfer.ui.payeedetail

import androidx.annotation.StringRes
import unnamed.Message
import unnamed.Payee
import unnamed.PayeeDetailPresenter
import unnamed.PayeeUiModel
import unnamed.PresenterHolder

interface PayeeDetailView : PresenterHolder<PayeeDetailPresenter> {
    fun confirmDeletion(buttonAction: () -> Unit, payee: Payee)
    fun finishWithSuccess()
    fun displayPayee(payee: PayeeUiModel, displayMakeTransferButton: Boolean)
    fun showDeleteConfirmation(message: Message)
    fun requestDelete()
    fun showError(error: String)
    fun showToast(@StringRes messageRes: Int)
    fun openReference(referenceId: String)
    /**
     * Callers may omit shouldPrefillPayee, which then defaults to false.
     */
    fun redirectToMakeTransfer(accountId: String, shouldPrefillPayee: Boolean = false)
    fun showLoading()
    fun showLoader(isContentDisplayed: Boolean)
}
