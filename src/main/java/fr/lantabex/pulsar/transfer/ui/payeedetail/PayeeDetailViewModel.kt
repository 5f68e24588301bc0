/*
 * Drives a payee detail screen: it loads a payee by the given id, stores it as the selected payee,
 * and routes the edit, transfer and delete actions for it to the view. Deletion has two steps. A
 * delete click first fetches all transfers and checks them against the selected payee, leading
 * either to a confirmation naming the linked transfers or to a delete request. deletePayee then
 * removes the payee and finishes the screen on success.
 */
package fr.lantabex.pulsar.transfer.ui.payeedetail

import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import fr.lantabex.pulsar.comm.bapi.error.isGlobalBapiExceptionAndHasToBeDisplayed
import timber.log.Timber
import unnamed.AppConfiguration
import unnamed.SchedulerProvider
import unnamed.BasePresenter
import unnamed.errorLabelKey
import unnamed.Payee
import unnamed.PayeeDetailPresenter
import unnamed.PayeeRepositoryImpl
import unnamed.PayeeUiModel
import unnamed.ResourceStrings
import unnamed.AnalyticsTagger
import unnamed.Transfer
import unnamed.TransferCreditorType
import unnamed.TransferPlurals
import unnamed.TransferRepository
import unnamed.TransferStatusType
import unnamed.TransferUrlKey
import unnamed.StringResources
import unnamed.formatParamFromAll

class PayeeDetailViewModel(
    scheduler: SchedulerProvider,
    private val configuration: AppConfiguration,
    private val payeeUseCase: PayeeRepositoryImpl,
    private val tagManager: AnalyticsTagger,
    private val transferDatasource: TransferRepository
) : BasePresenter<PayeeDetailView>(scheduler), PayeeDetailPresenter {
    /**
     * Set only by a successful loadPayee. While it is null, deletePayee, onMakeTransferClicked and
     * onEditPayeeClicked do nothing.
     */
    private var selectedPayee: Payee? = null
    override fun onDeletePayeeClicked() {
        loadTransfers()
    }

    override fun deletePayee() {
        selectedPayee?.let { payee ->
            view.showToast(ResourceStrings.deletingPayee)
            // On success the view confirms the deletion, with a callback that finishes the screen.
            // Failures are logged and then classified by handleBapiException.
            subscribeCompletable(payeeUseCase.deletePayee(payee.id), {
                view.confirmDeletion({ view.finishWithSuccess() }, payee)
            }, {
                Timber.e(it)
                handleBapiException(it)
            })
        }
    }

    override fun loadPayee(payeeId: String?) {
        view.showLoading()

        // A null or empty id skips the lookup and reports a plain Throwable through handleError
        // with hideToast false.
        if (!payeeId.isNullOrEmpty()) {
            subscribeSingle(payeeUseCase.findPayeeByIban(payeeId), {
                setCurrentPayee(it)
                // The second argument is true only when the payee has no activation date time.
                view.displayPayee(
                    PayeeUiModel.create(
                        it,
                        isNotProfessional,
                        cmsBankName
                    ), it.activationDateTime == null
                )
            }, { handleError(it, false) })
        } else {
            handleError(Throwable(), false)
        }
    }

    override fun onMakeTransferClicked() {
        selectedPayee?.let {
            view.redirectToMakeTransfer(it.id)
        }
    }

    override fun onEditPayeeClicked() {
        selectedPayee?.let {
            view.openReference(it.iban)
        }
    }

    private fun handleBapiException(th: Throwable) {
        // Global BAPI errors flagged for display show their own message. Every other failure goes
        // to the generic handleError with hideToast true.
        if (th is BAPIException && th.isGlobalBapiExceptionAndHasToBeDisplayed()) {
            view.showError(th.message)
        } else {
            handleError(th, true)
        }
    }

    private val isNotProfessional: Boolean
        get() = !configuration.userProfile.isProfessional()

    private val cmsBankName: String
        get() = configuration.formatParamFromAll(TransferUrlKey.DEFAULT_BANK_NAME)

    private fun loadTransfers() {
        view.showToast(ResourceStrings.checkingTransfers)
        // For example, if two transfers match with ids 12 and 34, the plural form is chosen for a
        // count of 2 and the id list is "n°12\nn°34\n". With no match, deletion is requested
        // without a confirmation.
        subscribeSingle(transferDatasource.getTransfers(), { transfers: List<Transfer> ->
            val matchingTransfers =
                transfers.filter { t: Transfer -> isMatchingExternalTransfer(t) }
            if (matchingTransfers.isNotEmpty()) {
                val numerosDes = formatTransferIds(matchingTransfers)
                view.showDeleteConfirmation(
                    StringResources.fromPlurals(TransferPlurals.pendingTransfers, matchingTransfers.size, matchingTransfers.size, numerosDes)
                )
            } else {
                view.requestDelete()
            }
        }, { th: Throwable -> handleError(th, true) })
    }

    private fun handleError(th: Throwable, hideToast: Boolean) {
        view.showLoader(hideToast)
        // Every error sends this tag, with the error type taken from errorLabelKey.
        tagManager.tag(
            "virements_application_Pageload_erreurserveur-generique",
            "typeErreur" to th.errorLabelKey
        )
        view.displayError(th)
    }

    private fun formatTransferIds(transfers: List<Transfer>): String {
        // Each id carries its own "n°" prefix and trailing newline, which is why the separator is
        // empty.
        return transfers.joinToString(separator = "") { "n°${it.transferId.id}\n" }
    }

    private fun isMatchingExternalTransfer(transfer: Transfer): Boolean {
        // A transfer matches only when it is standing, not deleted, sent to an external creditor,
        // and its creditor reference contains the selected payee's IBAN. Status and account type
        // are compared by their codes.
        return transfer.isStanding() &&
                transfer.accountCreditor.reference.contains(selectedPayee?.iban.orEmpty()) &&
                transfer.status.code != TransferStatusType.DELETED.code &&
                transfer.accountCreditor.accountType.code == TransferCreditorType.EXTERNAL.code
    }

    private fun setCurrentPayee(payee: Payee) {
        this.selectedPayee = payee
    }
}
