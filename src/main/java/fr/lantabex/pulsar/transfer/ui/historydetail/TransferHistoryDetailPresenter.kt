/*
 * Presents one transfer's details: it loads the transfer by id together with a list of templates,
 * stores the templates in the draft's extras map keyed by frequency id, then renders the
 * transfer's fields on the view. Printing, the editable check and cancellation all read the
 * transfer and extras stored by that load, so showMessage must succeed before they give useful
 * results. Errors are tagged for analytics, and backend errors may be shown as a step message
 * instead of the generic error.
 */
package fr.lantabex.pulsar.transfer.ui.historydetail

import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import fr.lantabex.pulsar.comm.bapi.error.isGlobalBapiExceptionAndHasToBeDisplayed
import fr.lantabex.pulsar.comm.bapi.model.transfer.TransferTemplateItemRia
import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.errorLabelKey
import unnamed.ErrorSource
import unnamed.ResourceStrings
import unnamed.ScheduleView
import unnamed.SchedulerProvider
import unnamed.TransferDraft
import unnamed.TransferFeature
import unnamed.TransferSettingsView
import unnamed.hasFeature
import io.reactivex.rxjava3.core.Single
import kotlin.Pair

class TransferHistoryDetailPresenter(scheduler: SchedulerProvider,
                                     private val transferEditionUseCase: TransferDraft,
                                     private val tagManager: AnalyticsTagger,
                                     private val configuration: AppConfiguration
) : BasePresenter<ScheduleView>(scheduler), TransferSettingsView {

    companion object {}

    private fun handleGenericError(error: Throwable) {
        view.hideProgress()
        trackAndShowError(error)
    }

    private fun trackAndShowError(error: Throwable) {
        tagManager.tag("virements_application_Pageload_erreurserveur-generique", Pair("typeErreur", error.errorLabelKey))
        view.displayGenericError(error)
    }

    /**
     * Only a BAPIException that passes the global-display check gets a step message with the
     * transfer error code. Every other error hides progress, is tagged and is shown as a generic
     * error.
     */
    private fun handleBapiError(error: Throwable) {
        if (error is BAPIException && error.isGlobalBapiExceptionAndHasToBeDisplayed()) {
            view.showStepMessage(ErrorSource.TRANSFER_ERROR.code, error.message)
        } else {
            handleGenericError(error)
        }
    }

    /**
     * Replacing a template failure with an empty list lets the zip still succeed. The extras then
     * stay empty, so isValid returns false and printing is unavailable.
     */
    private fun emptyListOnError(throwable: Throwable): List<TransferTemplateItemRia> {
        return emptyList()
    }

    private fun refreshTransferView() {
        view.showSelectedOption(transferEditionUseCase.copyTransfer())
        val transfer = transferEditionUseCase.copyTransfer()

        // The warning appears only for a non-internal transfer with a non-empty credit label.
        // Otherwise the loading state is hidden.
        if (transfer.accountCreditLabel?.isNotEmpty() == true && !transfer.isInternal()) {
            view.showWarning(transfer.accountCreditLabel)
        } else {
            view.hideLoading()
        }

        // The creditor label is sent only for an internal creditor. For other creditors an empty
        // string is sent.
        view.showConfirmation(if (transfer.accountCreditor.isInternal) transfer.accountCreditor.labelName else "", transfer.accountCreditor.reference, transfer.accountCreditor.isInternal, transfer.isPayLibImmediate())
        view.showTitle(transfer.status.label)
        // The instant check comes before the PayLib check, so a transfer that passes both gets the
        // instant label.
        if (transfer.isExecutedInstant()) {
            view.showStep(transfer.type.instantLabel)
        } else if (transfer.isPayLibImmediate()) {
            view.showStep(transfer.type.payLibLabel)
        } else {
            view.showStep(transfer.frequency.label)
        }

        val line1 = if (transfer.isPayLibImmediate()) {
            ResourceStrings.payLibAmountTitle
        } else {
            ResourceStrings.amountTitle
        }
        view.showErrorMessage(line1, transfer.amount.formatted())

        // A PayLib transfer shows its start date, an immediate or delayed one its execution date,
        // and a standing one a date range. A transfer matching none of these shows no date.
        if (transfer.isPayLibImmediate()) {
            view.showDate(ResourceStrings.payLibDateTitle, transfer.dateStart)
        } else {
            if (transfer.isImmediate() || transfer.isDelayed()) {
                view.showDate(ResourceStrings.executionDateTitle, transfer.dateStart)
            } else if (transfer.isStanding()) {
                view.showDateRange(transfer.dateStart, transfer.dateEnd)
            }
        }
    }

    override fun showError() {
        tagManager.tag("virements_application_Clickevent_virement-3-imprimerrecapvirement")
        val fileName = transferEditionUseCase.copyTransfer().frequency.code
        // The frequency code picks the template path, with the "0" entry as fallback. For example,
        // code "M" with extras {"0": p} yields p. If neither key exists, the path is null.
        val filePath = transferEditionUseCase.getExtras().get(fileName) ?: transferEditionUseCase.getExtras().get("0")
        view.showOption(transferEditionUseCase.copyTransfer(), filePath)
    }

    override fun showMessage(id: String?) {
        view.showLoading()
        // A null or empty id skips loading and reports a bare Throwable, after showLoading has
        // already run.
        if (id.isNullOrEmpty()) {
            trackAndShowError(Throwable())
            return
        }

        // The zip emits only when both sources succeed. A failed transfer load goes to the error
        // callback below.
        val singleValue = Single.zip(transferEditionUseCase.loadTransfer(id), transferEditionUseCase.getTemplates().onErrorReturn(::emptyListOnError), { t1, t2 -> Pair(t1, t2) })

        subscribe(singleValue, { pair ->
            val transfer = pair.first
            val templates = pair.second
            // The extras are cleared first so templates from a previous load don't linger. Entries
            // with a null or empty frequency id are skipped, a null template is stored as "", and
            // for a duplicate id the last one wins.
            transferEditionUseCase.getExtras().clear()
            templates.forEach {
                if (!it.frequencyId.isNullOrEmpty()) {
                    transferEditionUseCase.getExtras()[it.frequencyId ?: ""] = it.template ?: ""
                }
            }
            // The transfer must be stored before the refresh, because refreshTransferView reads it
            // back through copyTransfer.
            transferEditionUseCase.setTransfer(transfer)
            refreshTransferView()
        }, { error ->
            Timber.e(error)
            trackAndShowError(error)
        })
    }

    /**
     * The transfer is editable when it is cancellable, or when it is editable itself and printing
     * is available.
     */
    override fun isEditable() = transferEditionUseCase.isCancellable() || (transferEditionUseCase.copyTransfer().isEditable && isValid())

    override fun clearInput() {
        view.showMessage(transferEditionUseCase.copyTransfer().transferId.id)
        subscribeCompletable(transferEditionUseCase.cancel(), {
            tagManager.tag("virements_application_Pageload_succevirementsupprime")
            // After a successful cancel, the dialog's callback calls the view's showError.
            view.showDialog { view.showError() }
        }, { error ->
            Timber.e(error)
            when (error) {
                is BAPIException -> handleBapiError(error)
                else -> handleGenericError(error)
            }
        })
    }

    override fun isValid(): Boolean {
        // This requires the print feature and the same frequency-code-or-"0" template lookup that
        // showError uses.
        return configuration.hasFeature(TransferFeature.TRANSFER_PRINT) && (transferEditionUseCase.getExtras().containsKey(transferEditionUseCase.copyTransfer().frequency.code) || transferEditionUseCase.getExtras().containsKey("0"))
    }

    override fun showContent() {
        view.showSubtitle(transferEditionUseCase.copyTransfer().transferId.id)
    }

    override fun hideKeyboard() {
        view.showEmptyState()
    }

    override fun isLoading() = transferEditionUseCase.isCancellable()
}
