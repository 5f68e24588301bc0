/*
 * Domain model of one deposit in the details view. A secondary constructor builds it from the
 * network transaction item, turning optional fields into required ones.
 */
package fr.lantabex.pulsar.operationtraysviewblue.domain.models

import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.OperationTraysViewTransactionItemBapi
import java.time.LocalDate
import java.time.format.DateTimeFormatter

data class OperationTraysViewDetailsDeposit(
    val id: String,
    val status: OperationTraysViewDetailsDepositStatus,
    val accountLabel: String,
    val amount: Double,
    val currency: String,
    val creationDate: LocalDate,
    val executionDate: LocalDate
) {
    /**
     * Any missing required field throws IllegalStateException via error, so a single absent value
     * rejects the whole item. Status is not checked here, and the nullable code goes straight to
     * the lookup. Dates are parsed as ISO date-times and reduced to the calendar date, so a
     * date-only string without a time part throws DateTimeParseException.
     */
    constructor(data: OperationTraysViewTransactionItemBapi) : this(
        id = data.transactionId ?: error("missing transactionId"),
        status = operationTraysViewDetailsDepositStatus(data.transactionStatus?.code),
        accountLabel = data.transactionReferenceAccountLabel
            ?: error("missing transactionReferenceAccountLabel"),
        amount = data.transactionAmount?.value ?: error("missing transactionAmount"),
        currency = data.transactionAmount?.currencyCode ?: error("missing currencycode"),
        creationDate = data.transactionCreationDate?.let { LocalDate.parse(it, DateTimeFormatter.ISO_DATE_TIME) }
            ?: error("missing transactionCreationDate"),
        executionDate = data.transactionExecutionDate?.let { LocalDate.parse(it, DateTimeFormatter.ISO_DATE_TIME) }
            ?: error("missing transactionExecutionDate")
    )
}
