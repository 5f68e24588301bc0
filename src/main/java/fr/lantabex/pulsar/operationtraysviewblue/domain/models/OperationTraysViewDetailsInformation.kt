/*
 * Holds the details of one tray operation: offsetting account and BIC, amount and currency, dates,
 * item count and references, plus its list of deposit transaction items.
 */
package fr.lantabex.pulsar.operationtraysviewblue.domain.models

import java.time.LocalDate

/**
 * Every scalar field is nullable and has no default, so callers must pass each one; only
 * transactionItems is non-null, though it may be empty.
 */
data class OperationTraysViewDetailsInformation(
    val operationOffsettingAccountLabel: String?,
    val operationOffsettingAccount: String?,
    val operationOffsettingAccountBIC: String?,
    val operationAmount: Double?,
    val operationCurrencyCode: String?,
    val operationObject: String?,
    val operationComplement: String?,
    val creationDate: LocalDate?,
    val operationItemsNumber: Int?,
    val operationOffsettingReference: String?,
    val operationExecutionDate: LocalDate?,
    val transactionItems: List<OperationTraysViewDetailsDeposit>,
)
