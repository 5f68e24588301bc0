package unnamed

import fr.lantabex.pulsar.comm.bapi.error.ExceptionCodeEnum
import fr.lantabex.pulsar.comm.bapi.model.transfer.TransferTemplateItemRia
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import io.reactivex.rxjava3.core.Single
import java.time.LocalDateTime

/**
 * The transfer being created, shared by the creation screens (amount, accounts, labels, dates,
 * eligibility), its last error, and the calls that load its accounts and send it.
 */
class TransferCreationUseCase internal constructor(
    private val transferRepository: TransferRepository,
    private val transferOperationService: TransferOperationService
) {

    var transfer = Transfer()
        private set
    var errorDetails = ErrorDetails()
        private set
    var eligibilityResult: EligibilityResult? = null
        private set
    var eligibility: EligibilityItem? = null
        private set
    private val templates = mutableMapOf<String, String>()

    /** Starts a new transfer: every field and the error go back to their defaults. */
    fun clear() {
        transfer = Transfer()
        errorDetails = ErrorDetails()
        eligibilityResult = null
        eligibility = null
    }

    fun clearErrors() {
        errorDetails = ErrorDetails()
    }

    fun setErrorDetails(errorDetails: ErrorDetails) {
        this.errorDetails = errorDetails
    }

    fun hasUseCaseError() = errorDetails.code.isNotEmpty()

    fun hasAmountError() = errorDetails.code == ExceptionCodeEnum.BAD_AMOUNT.code

    fun isDebtorSelected() = transfer.accountDebtor.id.isNotEmpty()

    fun isCreditorSelected() = transfer.accountCreditor.id.isNotEmpty()

    fun isReadyForDetails() = isDebtorSelected() && isCreditorSelected()

    /** Both accounts chosen, a positive amount and no pending error. */
    fun canSubmit() = isDebtorSelected() && isCreditorSelected() && transfer.amount.amount > 0.0 && !hasUseCaseError()

    fun setAmount(amount: Amount) {
        transfer.amount = amount
    }

    fun setAccountDebtor(account: TransferAccount) {
        transfer.accountDebtor = account
    }

    fun setAccountCreditor(account: TransferAccount) {
        transfer.accountCreditor = account
    }

    fun setAccountDebitLabel(label: String?) {
        transfer.accountDebitLabel = label
    }

    fun setAccountCreditLabel(label: String?) {
        transfer.accountCreditLabel = label
    }

    fun setAccountCreditRefLabel(label: String?) {
        transfer.accountCreditReferenceLabel = label
    }

    fun setSepaInformation(sepaInformation: SepaInformation?) {
        transfer.sepaInformation = sepaInformation
    }

    fun setTransferType(type: TransferServiceType) {
        transfer.type = type
    }

    fun setTransferSubType(type: TransferType) {
        transfer.operationType = type
    }

    fun setFrequency(frequency: Frequency) {
        transfer.frequency = TransferFrequency(frequency.code, frequency.label)
    }

    fun setDateStart(date: LocalDateTime?) {
        transfer.dateStart = date
    }

    fun setCreationDateTime(date: LocalDateTime?) {
        transfer.creationDateTime = date
    }

    fun updatePeriodicity(code: String, label: String) {
        transfer.periodicity = TransferPeriodicity(code, label)
    }

    /**
     * Sets the first execution date. A standing transfer's end date that falls less than one
     * period after it moves to one period after it; returns whether it moved.
     */
    fun updateStartDate(date: LocalDateTime?): Boolean {
        transfer.dateStart = date
        val end = transfer.dateEnd
        if (date == null || end == null || !transfer.isStanding()) return false
        val minEnd = advanceDate(transfer.periodicity.code, date)
        if (!end.isBefore(minEnd)) return false
        transfer.dateEnd = minEnd
        return true
    }

    /**
     * Sets the last execution date. A first execution date after it moves to it; returns whether
     * it moved.
     */
    fun updateEndDate(date: LocalDateTime?): Boolean {
        transfer.dateEnd = date
        val start = transfer.dateStart
        if (date == null || start == null || !date.isBefore(start)) return false
        transfer.dateStart = date
        return true
    }

    fun hasPeriodicityError() = errorDetails.code == ExceptionCodeEnum.PERIODICITY_TRANSFER.code

    /** A delayed transfer needs its date, a standing one both dates, on top of [canSubmit]. */
    fun isInternalTransferValid() = canSubmit() && when {
        transfer.isDelayed() -> transfer.dateStart != null
        transfer.isStanding() -> transfer.dateStart != null && transfer.dateEnd != null
        else -> true
    }

    /** A transfer to another holder also needs its reason (the creditor label). */
    fun isTransferValid() = isInternalTransferValid() && !transfer.accountCreditLabel.isNullOrBlank()

    /** What the creation form may send: what its detail screen accepts for the transfer as it stands. */
    fun isSubmittable() = if (transfer.isInternal()) isInternalTransferValid() else isTransferValid()

    fun setEligibilityResult(result: EligibilityResult) {
        eligibilityResult = result
    }

    fun setEligibility(item: EligibilityItem) {
        eligibility = item
    }

    /** The eligibility of the transfer as it stands for the given operation mode. */
    fun checkEligibility(type: TransferType): Single<EligibilityResult> =
        transferOperationService.requestEligibility(transfer, type)

    /** Which of the given transfer kinds the service allows for the transfer as it stands. */
    fun fetchTransferTypes(types: List<TransferServiceType>): Single<List<EligibilityItem>> =
        transferRepository.requestEligibility(transfer, types)

    fun debtorAccounts(): Single<List<TransferAccount>> = transferRepository.getDebtors()

    fun creditorAccounts(): Single<List<TransferAccount>> = transferRepository.getCreditors()

    fun searchDebtorAccounts(criteria: TransferSearchDebtorCriteria): Single<List<TransferAccount>> =
        transferRepository.searchDebtors(criteria, null, null)

    fun getCreditorAccounts(criteria: CreditorsSearchCriteria): Single<List<TransferAccount>> =
        transferRepository.searchCreditors(criteria, null, null)

    /** Sends the transfer; the answer is the transfer as the bank recorded it. */
    fun createTransfer(): Single<Transfer> = transferRepository.addTransfer(transfer)

    fun loadTemplates(): Single<List<TransferTemplateItemRia>> = transferRepository.getTransferTemplates()

    /** The receipt templates of the last load, by frequency code. */
    fun templatesByFrequency(): MutableMap<String, String> = templates

    fun updateTransferId(transferId: TransferId) {
        transfer.transferId = transferId
    }

    fun updateCategoryType(categoryType: TransferCategoryType?) {
        transfer.categoryType = categoryType
    }

    fun updateOperationType(operationType: TransferType?) {
        transfer.operationType = operationType
    }

    fun updateDetailInformation(detailInformation: TransferDetailInformation?) {
        transfer.detailInformation = detailInformation
    }
}
