/*
 * Presenter for the instant-payment summary screen: it extends TransferSummaryPresenter, gives the
 * view the transfer's labels and the eligibility fee, reports the flow as non-deferred, forces the
 * INSTANT type on retry, and sends analytics tags on page load, success and failure.
 */
package fr.lantabex.pulsar.transferblueb2b.ui.instantpayment.summary

import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import fr.lantabex.pulsar.transfer.ui.common.summary.TransferSummaryPresenter

import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.ContactMediaView
import unnamed.ProductListView
import unnamed.SchedulerProvider
import unnamed.StringResources
import unnamed.Transfer
import unnamed.TransferCreationUseCase
import unnamed.TransferSuccessModal
import unnamed.TransferSummaryView
import unnamed.TransferServiceType
import unnamed.isTransferEnabled

class InstantPaymentSummaryPresenter(scheduler: SchedulerProvider,
                                     transferCreationUseCase: TransferCreationUseCase,
                                     configuration: AppConfiguration,
                                     tagManager: AnalyticsTagger,
                                     riskCollectLauncher: ContactMediaView
) : TransferSummaryPresenter<TransferSummaryView>(scheduler, tagManager, transferCreationUseCase, configuration, riskCollectLauncher), ProductListView {

    override fun showConfirmation(transfer: Transfer) {
        // The success modal is shown first. The lambda passed with it finishes the screen with the
        // transfer id and the result of configuration.isTransferEnabled().
        view.showModalMessage(TransferSuccessModal()) { view.finishWithSuccess(transfer.transferId.id, configuration.isTransferEnabled()) }
    }

    override fun isDeferred() = false

    override fun bindActions() {
        tagManager.tag("virements_application_pro_Pageload_recapitulatif")
    }

    override fun showRetry() {
        // This is set before super.showRetry() so that whatever the base retry does runs with the
        // INSTANT service type.
        transferCreationUseCase.setTransferType(TransferServiceType.INSTANT)
        super.showRetry()
    }

    override fun showTransferDetails(transfer: Transfer) {
        // The fee comes from the use case's eligibility. If eligibility or its transferFeeAmount
        // is null, no summary is shown and the view gets a generic error instead. Otherwise the
        // fee, bound as sessionName, is passed as the fifth argument of showSummary.
        transferCreationUseCase.eligibility?.transferFeeAmount?.let { sessionName ->
            view.showSummary(StringResources.fromText(transfer.accountCreditLabel),
                StringResources.fromText(transfer.accountDebitLabel),
                StringResources.fromText(transfer.sepaInformation?.categoryPurposeTypeLabel),
                StringResources.fromText(transfer.sepaInformation?.instructionReference),
                StringResources.fromText(sessionName)
            )
        } ?: view.displayGenericError(Exception("Missing Fee"))
    }

    override fun onTransferLoaded(transferResult: Transfer) {
        tagManager.tag("virements_application_pro_Pageload_virementok")
    }

    /**
     * Both error overrides send the same virementko tag, and in this class they do nothing else.
     */
    override fun showBapiError(transferError: BAPIException) {
        tagManager.tag("virements_application_pro_Pageload_virementko")
    }

    override fun showGenericError() {
        tagManager.tag("virements_application_pro_Pageload_virementko")
    }
}
