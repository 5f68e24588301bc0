/*
 * Holds an editable copy of one transfer plus its original amount and dates, so a screen can tell
 * whether anything changed before saving. setTransfer loads a transfer and records that baseline.
 * The setters then edit the copy, and canContinue checks it against the baseline and the stored
 * error. Save, submit and cancel each send a fresh copy to TransferRepository, while loadTransfer
 * and getTemplates just pass repository calls through.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.transfer.TransferTemplateItemRia
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.time.LocalDateTime

class TransferDraft(
    private val transferRepository: TransferRepository
) {

    private var originalAmount = 0.0
    private var originalDate: LocalDateTime? = null
    private val extras = mutableMapOf<String, String>()
    private var transfer = Transfer()
    /**
     * Until setTransfer runs, the settlement baseline is the current time, so dateEnd is compared
     * against now.
     */
    private var valueDate: LocalDateTime? = LocalDateTime.now()
    private var transferError = ErrorDetails()

    /**
     * Compares calendar days only, so 09:00 and 18:00 on one date count as unchanged; if either is
     * null, a change means exactly one is null.
     */
    private fun isDateChanged(date1: LocalDateTime?, date2: LocalDateTime?): Boolean {
        date1?.let {
            date2?.let {
                return date1.year != date2.year || date1.dayOfYear != date2.dayOfYear
            }
        }
        return date1 != date2
    }

    private fun hasChanges(): Boolean {
        val executionDateChanged = isDateChanged(originalDate, transfer.dateStart)
        val settlementDateChanged = isDateChanged(valueDate, transfer.dateEnd)
        // A non-empty error code blocks continuing even when something changed.
        return (isAmountChanged() || executionDateChanged || settlementDateChanged)
                && transferError.code.isEmpty()
    }

    fun loadTransfer(transferId: String): Single<Transfer> {
        return transferRepository.getTransferById(transferId)
    }

    fun setTransfer(transfer: Transfer) {
        // The baseline is taken from the stored copy, and the setters below only change that
        // copy's fields.
        this.transfer = transfer.copy()
        originalAmount = this.transfer.amount.amount
        originalDate = this.transfer.dateStart
        valueDate = this.transfer.dateEnd
        // Blanks the current ErrorDetails object in place, so an object given earlier to
        // setTransferError is cleared too.
        clearErrors()
    }

    fun isCancellable(): Boolean {
        val currentTransfer = transfer
        return (isDelayed(transfer) || isStanding(transfer)) && currentTransfer.isEditable
    }

    fun clearErrors() {
        transferError.code = ""
        transferError.label = ""
    }

    fun setTransferError(transferError: ErrorDetails) {
        this.transferError = transferError
    }

    fun canContinue(): Boolean {
        var result = true
        if (!hasPositiveAmount()) {
            result = false
        } else if (transfer.isDelayed()) {
            result = transfer.dateStart != null
        } else if (transfer.isStanding()) {
            result = transfer.dateEnd != null
        }
        // Amount 0 fails at once; a positive delayed transfer needs dateStart, a standing one
        // needs dateEnd, and any of them must also differ from the baseline.
        result = result and hasChanges()
        return result
    }

    fun setAmount(amount: Amount) {
        transfer.amount = amount
    }

    private fun hasPositiveAmount(): Boolean {
        return transfer.amount.amount > 0.0
    }

    private fun isAmountChanged(): Boolean {
        return originalAmount != transfer.amount.amount
    }

    private fun isDelayed(transfer: Transfer): Boolean {
        return (transfer.frequency.code == Frequency.DELAYED.code
                && transfer.status.code == TransferStatusType.VALIDATED.code)
    }

    private fun isStanding(transfer: Transfer): Boolean {
        return (transfer.frequency.code == Frequency.STANDING.code
                && transfer.status.code != TransferStatusType.DELETED.code)
    }

    fun saveTransfer(): Completable {
        return transferRepository.updateTransfer(copyTransfer())
    }

    fun getExtras(): MutableMap<String, String> {
        return extras
    }

    fun copyTransfer(): Transfer {
        return transfer.copy()
    }

    fun getTransferError(): ErrorDetails {
        return transferError
    }

    fun getTemplates(): Single<List<TransferTemplateItemRia>> {
        return transferRepository.getTransferTemplates()
    }

    fun isDelayedTransfer(): Boolean {
        // True for every transfer that isn't revolving credit.
        return !(transfer.isRevolvingCredit())
    }

    fun setExecutionDate(executionDate: LocalDateTime?) {
        transfer.dateStart = executionDate
    }

    fun setSettlementDate(settlementDate: LocalDateTime?) {
        transfer.dateEnd = settlementDate
    }

    fun submitTransfer(): Completable {
        // Sends the same updateTransfer request as saveTransfer.
        return transferRepository.updateTransfer(copyTransfer())
    }

    /** Deletes the transfer: a standing transfer stops, a delayed one is not made. */
    fun cancel(): Completable {
        return transferRepository.deleteTransfer(copyTransfer())
    }
}
