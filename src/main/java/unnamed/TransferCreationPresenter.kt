/*
 * Drives the transfer creation detail screen by reading and changing the transfer held in
 * TransferCreationUseCase and pushing the resulting state to the view. start clears errors, shows
 * the details and schedule, then runs refreshAll. Each user edit (dates, labels, frequency,
 * periodicity) writes to the use case and ends with refreshDebitFlag, so submit availability
 * follows validity. Date or periodicity errors reported by the use case are cleared, and they
 * close the view.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.error.ExceptionCodeEnum
import fr.lantabex.pulsar.transfer.ui.creationdetail.CreationDetailView
import java.time.LocalDateTime

class TransferCreationPresenter(
    scheduler: SchedulerProvider,
    private val transferCreationUseCase: TransferCreationUseCase,
    private val configuration: AppConfiguration,
) : BasePresenter<TransferCreationDetailView>(scheduler), CreationDetailView {

    /**
     * Here code holds the error label and reason holds the error code. The three date codes show
     * the label as a title error, the periodicity code passes it to view.showReference, and any
     * other code changes nothing.
     */
    private fun updateDateMessages() {
        val code = transferCreationUseCase.errorDetails.label
        val reason = transferCreationUseCase.errorDetails.code
        when {
            reason == ExceptionCodeEnum.BAD_DAY.code || reason == ExceptionCodeEnum.DUE_DATE.code || reason == ExceptionCodeEnum.EXECUTION_DATE.code ->
                view.showTitleError(code)
            reason == ExceptionCodeEnum.PERIODICITY_TRANSFER.code -> view.showReference(code)
            else -> {}
        }
    }

    /**
     * Only immediate transfers get the info text. All other frequencies get an empty string
     * resource.
     */
    private fun buildFrequencyIcon() =
        if (transferCreationUseCase.transfer.frequency.code == Frequency.IMMEDIATE.code) {
            StringResources.fromResource(ResourceStrings.immediateTransferInfo)
        } else {
            StringResources.empty()
        }

    private fun refreshDebitFlag() {
        // Internal transfers use their own validity check. The result alone decides whether submit
        // is enabled.
        val allowDebit = if (transferCreationUseCase.transfer.isInternal()) {
            transferCreationUseCase.isInternalTransferValid()
        } else {
            transferCreationUseCase.isTransferValid()
        }
        view.setSubmitEnabled(allowDebit)
    }

    private fun updateFormState() = view.run {
        // Internal transfers show the error state. Other transfers show the frequency field, then
        // periodicity when the credit account supports a reference, and progress otherwise.
        if (transferCreationUseCase.transfer.isInternal()) {
            showError()
        } else {
            showFrequencyField()
            when {
                transferCreationUseCase.transfer.accountCreditor.isExternalOrThirdParty -> {
                    showPeriodicity(
                        buildFrequencyIcon(), configuration.hasFeature(TransferFeature.TRANSFER_DISPLAY_REFERENCE_DEBTOR_EDITION))
                }
                !transferCreationUseCase.transfer.accountCreditor.isExternalOrThirdParty -> {
                    showProgress()
                }
                else -> {
                    showProgress()
                }
            }
        }
    }

    /**
     * Errors are cleared before refreshAll, so updateDateMessages starts without a stale error.
     */
    override fun start() {
        transferCreationUseCase.clearErrors()
        view.showDetails(transferCreationUseCase.transfer)
        view.showSchedule(transferCreationUseCase.transfer, Frequency.getEntries())
        refreshAll()
    }

    /**
     * Form state comes first, then error messages, then the submit flag computed from the current
     * transfer.
     */
    private fun refreshAll() {
        updateFormState()
        updateDateMessages()
        refreshDebitFlag()
    }

    private fun hasDateError() = ExceptionCodeEnum.hasDateError(transferCreationUseCase.errorDetails.code)

    override fun setFirstExecutionDate(time: LocalDateTime?) {
        // updateStartDate reports whether the end date was moved as well. If so, the new end date
        // goes to showAmountError next to the start date shown through showLabel.
        val shifted = transferCreationUseCase.updateStartDate(time)
        if (time != null) {

            view.showLabel(time.formatDayFullMonthYear())
            if (shifted) {
                view.showAmountError(transferCreationUseCase.transfer.dateEnd?.formatDayFullMonthYear() ?: "")
            }
        } else {
            view.showLabel("")
        }

        // A pending date error is cleared and the view closes, but the submit flag is still
        // recomputed afterwards.
        if (hasDateError()) {
            transferCreationUseCase.clearErrors()
            view.close()
        }

        refreshDebitFlag()
    }

    /**
     * Mirrors the start-date path with the roles swapped. The end date goes to showAmountError,
     * and a reported shift also passes the same time to showLabel. There is no error check or
     * close here.
     */
    override fun setLastExecutionDate(time: LocalDateTime?) {
        val shifted = transferCreationUseCase.updateEndDate(time)

        if (time != null) {
            view.showAmountError(time.formatDayFullMonthYear())
            if (shifted) {
                view.showLabel(time.formatDayFullMonthYear())
            }
        } else {
            view.showAmountError("")
        }

        refreshDebitFlag()
    }

    /**
     * Sends the view a pair of dates. The first is the end date if set. Otherwise it is
     * advanceDate of the start date, or of now, using the periodicity code. The second is
     * advanceDate of the start date, or now when there is no start date.
     */
    override fun hideLoader() {
        val nullTime = LocalDateTime.now()
        val endDate = LocalDateTime.now()
        val detail = transferCreationUseCase.transfer
        val startTime = when {
            detail.dateEnd != null -> detail.dateEnd as LocalDateTime
            detail.dateStart != null -> advanceDate(detail.periodicity.code,
                detail.dateStart as LocalDateTime
            )
            else -> advanceDate(detail.periodicity.code, nullTime)
        }
        val consummationTime = detail.dateStart?.let { advanceDate(detail.periodicity.code, it) } ?: endDate
        view.showDateRange(startTime, consummationTime)
    }

    /**
     * Each label setter stores its value in the use case and then recomputes submit availability.
     */
    override fun showIdentifier(accountCreditLabel: String) {
        transferCreationUseCase.setAccountCreditLabel(accountCreditLabel)
        refreshDebitFlag()
    }

    /**
     * The credit reference label is also stored as the SEPA end-to-end reference.
     */
    override fun showReference(accountCreditRefLabel: String) {
        transferCreationUseCase.setAccountCreditRefLabel(accountCreditRefLabel)
        transferCreationUseCase.setSepaInformation(
            SepaInformation(
                endToEndReference = accountCreditRefLabel
            )
        )
        refreshDebitFlag()
    }

    override fun showBeneficiary(accountDebitLabel: String) {
        transferCreationUseCase.setAccountDebitLabel(accountDebitLabel)
        refreshDebitFlag()
    }

    override fun showTransferDetails(frequency: Frequency) {
        // Dates are reset only when the frequency really changes. Delayed sets the start to
        // tomorrow and clears the end. Standing clears both and reapplies the current periodicity.
        // Immediate only stores the frequency.
        if (frequency.code != transferCreationUseCase.transfer.frequency.code) {
            transferCreationUseCase.setFrequency(
                frequency
            )
            when (frequency.code) {
                Frequency.DELAYED.code -> {
                    val newTime = LocalDateTime.now().plusDays(1)
                    setFirstExecutionDate(newTime)
                    setLastExecutionDate(null)
                }
                Frequency.STANDING.code -> {
                    setFirstExecutionDate(null)
                    setLastExecutionDate(null)
                    // ignoreSame=true forces the periodicity to be applied again even though its
                    // code is unchanged.
                    transferPeriodicityChanged(Periodicity2.fromCode(transferCreationUseCase.transfer.periodicity.code), true)

                }
            }
        }

        // The view call for each frequency runs even when the frequency was already selected.
        when (frequency.code) {
            Frequency.IMMEDIATE.code -> {
                view.showSubmitButton()
            }
            Frequency.DELAYED.code -> {
                view.showSummary(transferCreationUseCase.transfer)
            }
            Frequency.STANDING.code -> {
                view.showTransfer(transferCreationUseCase.transfer)
            }
        }

        view.showLoading()
        refreshDebitFlag()
    }

    /**
     * The second argument is now, moved to tomorrow for delayed or standing transfers. The first
     * is the start date, or that same day when no start date is set.
     */
    override fun showDefaultError() {
        var now = LocalDateTime.now()
        if (transferCreationUseCase.transfer.isDelayed() || transferCreationUseCase.transfer.isStanding()) {
            now = now.plusDays(1)
        }
        view.showDateRangeLimits(transferCreationUseCase.transfer.dateStart ?: now, now)
    }

    override fun transferPeriodicityChanged(periodicity: Periodicity2, ignoreSame: Boolean) {
        // Runs when the code differs or ignoreSame is set. With a start date, the end date becomes
        // advanceDate(start) through setLastExecutionDate, so the view updates too. A periodicity
        // error is cleared, and it closes the view.
        if (periodicity.code != transferCreationUseCase.transfer.periodicity.code || ignoreSame) {
            transferCreationUseCase.updatePeriodicity(
                periodicity.code, view.formatPeriodicity(periodicity))

            if (transferCreationUseCase.transfer.dateStart != null) {
                setLastExecutionDate(transferCreationUseCase.transfer.dateStart?.let { advanceDate(periodicity.code, it) })
            }

            if (transferCreationUseCase.hasPeriodicityError()) {
                transferCreationUseCase.clearErrors()
                view.close()
            }

            refreshDebitFlag()
        }
    }

    /**
     * Going back only re-evaluates which form fields are shown.
     */
    override fun navigateBack() {
        updateFormState()
    }

    override fun dismissDialog() {
        transferCreationUseCase.clearErrors()
    }

    override fun showLoader() {
        view.showContent()
    }
}
