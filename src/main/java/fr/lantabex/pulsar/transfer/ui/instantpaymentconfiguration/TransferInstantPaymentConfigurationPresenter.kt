/*
 * Presenter for the instant payment settings screen. start sends a page-load tag and fetches
 * debtors through the use case. The result becomes a list of UI models or an empty state.
 * showPaymentConfiguration saves one debtor and, on failure, asks the view to undo its toggle.
 * Load errors show either a server message or a generic error, and only the generic case is
 * tagged.
 */
package fr.lantabex.pulsar.transfer.ui.instantpaymentconfiguration

import fr.lantabex.pulsar.comm.bapi.error.getMessageToDisplay
import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.DebtorTransferUseCase
import unnamed.TransferInstantPaymentConfigurationPresenterContract
import unnamed.TransferInstantPaymentConfigurationView
import unnamed.MessageOptions
import unnamed.SchedulerProvider
import unnamed.R
import unnamed.StringResources
import unnamed.errorLabelKey

internal class TransferInstantPaymentConfigurationPresenter(
    scheduler: SchedulerProvider,
    private val ipUseCase: DebtorTransferUseCase,
    private val tagManager: AnalyticsTagger
) : BasePresenter<TransferInstantPaymentConfigurationView>(scheduler), TransferInstantPaymentConfigurationPresenterContract {

    override fun start() {
        tagManager.tag("virements_application_Pageload_virement-reglages_parametrevirementinstantane")
        loadDebtors()
    }

    private fun loadDebtors() {
        view.showLoader()
        // Both callbacks call showContent first, so the loader is hidden whether loading succeeds
        // or fails.
        ipUseCase.debtors().subscribeSingle(
            { debtorList ->
                view.showContent()
                if (debtorList.isNotEmpty()) {
                    view.showDebtorList(debtorList.map { TransferDebtorSettingsUI.fromDebtorSettings(it) })
                } else {
                    view.showEmptyState()
                }
            },
            { error ->
                view.showContent()
                Timber.e(error)
                onLoadFailure(error)
            }
        )
    }

    override fun showPaymentConfiguration(debtor: TransferDebtorSettingsUI) {
        view.showEditionLoader()
        // The debtor arrives already flipped by the view, so its current isActive is the value
        // saved.
        ipUseCase.execute(TransferDebtorSettingsUI.toDebtorSettings(debtor)).subscribeCompletable(
            { view.hideEditionLoader() },
            { error ->
                Timber.e(error)
                // Rollback: the view flips isActive back and reports that the update failed.
                view.onDebtorToggled(debtor)
            }
        )
    }

    private fun onLoadFailure(error: Throwable) {
        val messageId = error.getMessageToDisplay()
        // A non-null message is shown under the error title without tagging; a null message falls
        // back to the generic error and a tagged error type.
        if (messageId != null) {
            view.displayGenericMessage(MessageOptions(
                title = StringResources.fromRes(R.string.error_title),
                message = StringResources.fromText(messageId)
            ))
        } else {
            view.displayGenericError(error)
            tagManager.tag(
                "virements_application_Pageload_erreurserveur-generique",
                "typeErreur" to error.errorLabelKey
            )
        }
    }
}
