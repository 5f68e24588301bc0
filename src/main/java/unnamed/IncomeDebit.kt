package unnamed

import fr.lantabex.pulsar.comm.bapi.model.debiting.CreditorBapi
import fr.lantabex.pulsar.comm.bapi.model.debiting.IncomeDebitingsSearchByAccountItemBapi
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import java.time.LocalDate

/**
 * A direct debit of the customer's list, read from one item of the income debitings search.
 * Dates come as ISO local dates; the amount is kept formatted, as the list shows and searches it.
 */
class IncomeDebit(item: IncomeDebitingsSearchByAccountItemBapi) {
    private val identity = item.identity

    val id: String? = item.identification?.incomeDebitingId?.id
    val creditor: CreditorBapi? = identity?.creditor
    val label: String? = identity?.label
    val date: LocalDate? = identity?.dueDate?.parseDate(DateFormats.isoLocalDate)
    val amount: String? = Amount.fromDtoOrNull(identity?.amount)?.formatted()
    val status: OperationStatus? = OperationStatus.findByCode(identity?.incomeDebitingStatusType?.code.orEmpty())

    /** The server's wording of the status. */
    val statusLabel: String? = identity?.incomeDebitingStatusType?.label
    val cancelOrigin: String? = identity?.cancelOriginType?.label
    val cancelDetail: String? = identity?.incomeDebitingCancelDetail
    val cancelReason: String? = identity?.cancelReason
    val cancelDate: LocalDate? = identity?.cancelDate?.parseDate(DateFormats.isoLocalDate)

    /** Number of the debited account. */
    val number: String? = identity?.accountId?.value
    val isForbiddenAccount: Boolean? = identity?.topForbiddenAccount

    /** First debit of a creditor: shown as new. */
    val isTaggedNew: Boolean? = identity?.firstDirectDebitIndicator
    val sequenceType: SequenceType = SequenceType.fromCode(identity?.sequenceType?.code)
    val mandate: MandateInformation? = identity?.mandateInformation?.let(::MandateInformation)
    val companyMandateConsent: ConsentmentMandateInformation? =
        identity?.consentmentInformations?.let(::ConsentmentMandateInformation)

    /** No consent action is pending on the debit's mandate. */
    val isMandateValidated: Boolean get() = companyMandateConsent?.isActionRequired() != true

    /** Upcoming and imputed debits make the history; cancelled and refused ones are rejected. */
    val isHistory: Boolean get() = status == OperationStatus.UPCOMING || status == OperationStatus.IMPUTED
    val isRejected: Boolean get() = status == OperationStatus.CANCELED || status == OperationStatus.REFUSED
}
