/*
 * Maps two transaction DTO shapes onto one light model whose identifier is its id. Each secondary
 * constructor passes the id through requireNonNullWithField. It copies the labels and reference,
 * parses the three dates with the ISO date format, and builds the amount from the balance through
 * Amount.fromDtoOrNull.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.transactionprd.TransactionPrdBapi
import fr.lantabex.pulsar.comm.bapi.model.transactions.TransactionsSearchItemBapi
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

import java.time.LocalDate

data class TransactionLight(
    val id: String? = null,
    val label1: String? = null,
    val tradeDate: LocalDate? = null,
    val postingDate: LocalDate? = null,
    val dueDate: LocalDate? = null,
    val amount: Amount? = null,
    val reference: String? = null,
    val label2: String? = null,
    val label3: String? = null
) : Identifiable<String?> {
    override fun identifier() = id

    /**
     * For search items, the DTO valueDate becomes dueDate. A missing identity or date leaves that
     * field null, and only the id goes through requireNonNullWithField.
     */
    constructor(dto: TransactionsSearchItemBapi) : this(
        dto.identification?.transactionId?.id.requireNonNullWithField("transaction id"),
        dto.identity?.label1,
        dto.identity?.tradeDate?.let { it.parseDate(DateFormats.isoDate) },
        dto.identity?.postingDate?.let { it.parseDate(DateFormats.isoDate) },
        dto.identity?.valueDate?.let { it.parseDate(DateFormats.isoDate) },
        Amount.fromDtoOrNull(dto.identity?.balance),
        dto.identity?.transactionReference,
        dto.identity?.label2,
        dto.identity?.label3
    )
    /**
     * The PRD shape uses the same mapping, except that label2 and label3 come from the identity's
     * characteristics block.
     */
    constructor(dto: TransactionPrdBapi) : this(
        dto.transactionPrdIdentification?.transactionPrdId?.id.requireNonNullWithField("transaction id"),
        dto.transactionPrdIdentity?.label1,
        dto.transactionPrdIdentity?.tradeDate?.let { it.parseDate(DateFormats.isoDate) },
        dto.transactionPrdIdentity?.postingDate?.let { it.parseDate(DateFormats.isoDate) },
        dto.transactionPrdIdentity?.valueDate?.let { it.parseDate(DateFormats.isoDate) },
        Amount.fromDtoOrNull(dto.transactionPrdIdentity?.balance),
        dto.transactionPrdIdentity?.transactionReference,
        dto.transactionPrdIdentity?.characteristics?.label2,
        dto.transactionPrdIdentity?.characteristics?.label3
    )
}
