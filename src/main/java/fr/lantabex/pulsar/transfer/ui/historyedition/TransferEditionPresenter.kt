/*
 * Loads an existing transfer into a TransferDraft when the screen starts and pushes a copy of it
 * to the view. It then writes each amount or date edit back into the draft and recomputes whether
 * submit is enabled. On submit failure, a BAPIException with an amount or date code is recorded on
 * the draft, so a later edit of that field can clear it; other failures are tagged and shown as a
 * generic error. The draft is the only shared state, and the view is always given copies from
 * copyTransfer.
 */
package fr.lantabex.pulsar.transfer.ui.historyedition

import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import fr.lantabex.pulsar.comm.bapi.error.ExceptionCodeEnum
import fr.lantabex.pulsar.comm.bapi.error.errorRequiresAction
import fr.lantabex.pulsar.comm.bapi.error.hasToBeDisplayedOnly
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import java.time.LocalDateTime
import timber.log.Timber
import unnamed.SchedulerProvider
import unnamed.BasePresenter
import unnamed.ErrorDetails
import unnamed.TransferHistoryEditionView
import unnamed.AnalyticsTagger
import unnamed.TransferDraft
import unnamed.TransferEditionContract
import unnamed.formatDayFullMonthYear
import unnamed.orNow
import unnamed.parseDecimalOrZero

internal class TransferEditionPresenter(
    scheduler: SchedulerProvider,
    private val transferEditionUseCase: TransferDraft,
    private val tagManager: AnalyticsTagger
) : BasePresenter<TransferHistoryEditionView>(scheduler), TransferEditionContract {

    private fun handleError(error: Throwable) {
        when (error) {
            is BAPIException -> handleBapiError(error)
            else -> handleGenericError(error)
        }
    }

    private fun handleGenericError(error: Throwable) {
        tagManager.tag("virements_application_Pageload_erreurserveur-generique")
        view.displayGenericError(error)
    }

    /**
     * Only the amount and date codes are stored through setTransferError, which hasAmountError and
     * hasDateError read later. Whatever the code, the error then goes either to showStartDate,
     * when it needs action or is display-only, or to handleGenericError. So a BAD_AMOUNT that is
     * neither gets both showReference and the generic error.
     */
    private fun handleBapiError(error: BAPIException) {
        when (error.codeError) {
            ExceptionCodeEnum.BAD_AMOUNT.code -> {
                transferEditionUseCase.setTransferError(ErrorDetails.fromException(error))
                view.showReference(error.message)
            }
            ExceptionCodeEnum.BAD_DAY.code,
            ExceptionCodeEnum.DUE_DATE.code,
            ExceptionCodeEnum.EXECUTION_DATE.code -> {
                transferEditionUseCase.setTransferError(ErrorDetails.fromException(error))
                view.showMessage(error.message)
            }
        }
        if (error.errorRequiresAction() || error.hasToBeDisplayedOnly())
            view.showStartDate(error.message)
        else {
            handleGenericError(error)
        }
        refreshView()
    }

    /**
     * clearErrors runs only when the stored code is an amount code, so an amount edit leaves a
     * pending date error in place; handleDateError below mirrors this for dates.
     */
    private fun handleAmountError() {
        if (hasAmountError()) {
            transferEditionUseCase.clearErrors()
            view.showConfirmation()
        }
    }

    private fun handleDateError() {
        if (hasDateError()) {
            transferEditionUseCase.clearErrors()
            view.hideLoader()
        }
    }

    /**
     * A delayed transfer takes precedence over a standing one; when it is neither, no option is
     * shown.
     */
    private fun updateTransferDetails() {
        view.setUiWithTransfer(transferEditionUseCase.copyTransfer())
        val transfer = transferEditionUseCase.copyTransfer()
        if (transfer.isDelayed())
            view.showTargetOption(transfer)
        else if (transfer.isStanding())
            view.showSourceOption(transfer)
    }

    /**
     * A null time is still stored in the draft, but the label is left unchanged. refreshView runs
     * last so the submit state reflects the new date and any cleared error.
     */
    override fun onExecutionDateChanged(time: LocalDateTime?) {
        transferEditionUseCase.setSettlementDate(time)
        if (time != null)
            view.showTitle(time.formatDayFullMonthYear())
        handleDateError()
        refreshView()
    }

    /**
     * Uses dateStart, or the current time through orNow, so the picker always opens on a value.
     */
    override fun onShowExecutionDate() {
        val time = transferEditionUseCase.copyTransfer().dateStart.orNow()
        view.showExecutionDate(time)
    }

    /**
     * Editable unless the transfer is delayed and not internal: delayed internal gives true,
     * delayed non-internal gives false, and not delayed gives true.
     */
    override fun isAmountEditable(): Boolean =
        !transferEditionUseCase.copyTransfer().isDelayed() || transferEditionUseCase.copyTransfer().isInternal()

    override fun onDueDateChanged(time: LocalDateTime?) {
        transferEditionUseCase.setExecutionDate(time)
        if (time != null)
            view.showAccountLabel(time.formatDayFullMonthYear())
        handleDateError()
        refreshView()
    }

    /**
     * On success, the dialog's callback shows the loader. On failure, the error is logged in full
     * before handleError routes it.
     */
    override fun onValidateClick() {
        tagManager.tag("virements_application_Clickevent_modificationvirementvalider")
        view.showIban(transferEditionUseCase.copyTransfer().transferId.id)
        transferEditionUseCase.submitTransfer()
            .handleSubscription(onSuccess = { view.showDialog { view.showLoader() } }, onError = { error ->
                Timber.e(error)
                Timber.i("StackTrace : ${error.stackTrace.joinToString("\n")}")
                handleError(error)
            })
    }

    override fun start() {
        super.start()
        // Reloads by the id already held in the draft, so the draft must contain a transfer before
        // start. A load failure skips handleError, so no analytics tag is sent.
        transferEditionUseCase.loadTransfer(transferEditionUseCase.copyTransfer().transferId.id).handleSubscription(
            onSuccess = {
                transferEditionUseCase.setTransfer(it)
                updateTransferDetails()
            },
            onError = { view.displayGenericError(it) }
        )
    }

    override fun onShowDueDate() {
        val time = transferEditionUseCase.copyTransfer().dateEnd.orNow()
        view.showEndDate(time)
    }

    /**
     * The text is parsed with parseDecimalOrZero. If the parsed value equals the stored amount
     * (for example "12.50" against 12.5), nothing is written or refreshed. The new Amount keeps
     * the draft's current currency.
     */
    override fun onAmountChanged(amount: String) {
        val value = amount.parseDecimalOrZero()
        if (isAmountChanged(value)) {
            transferEditionUseCase.setAmount(
                Amount(
                    value,
                    transferEditionUseCase.copyTransfer().amount.currency
                )
            )
            handleAmountError()
            refreshView()
        }
    }

    private fun refreshView() {
        view.setSubmitEnabled(transferEditionUseCase.canContinue())
    }

    /**
     * Exact Double equality against the stored amount.
     */
    private fun isAmountChanged(amount: Double): Boolean {
        return amount != transferEditionUseCase.copyTransfer().amount.amount
    }

    private fun hasAmountError() = ExceptionCodeEnum.hasAmountError(transferEditionUseCase.getTransferError().code)

    private fun hasDateError() = ExceptionCodeEnum.hasDateError(transferEditionUseCase.getTransferError().code)

    override fun showAmount() {
        view.showSubtitle(transferEditionUseCase.copyTransfer().amount.formattedWithoutCurrency())
    }

}
