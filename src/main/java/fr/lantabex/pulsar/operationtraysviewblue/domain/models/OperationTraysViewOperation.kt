/*
 * Immutable record of one operation shown in the trays view, pairing current amount and delivery
 * count with their initial values; several fields are nullable, so readers must handle absent
 * amounts, currency and indicators.
 */
package fr.lantabex.pulsar.operationtraysviewblue.domain.models

import java.time.LocalDate

data class OperationTraysViewOperation(
    val technicalId: OperationTraysViewTechnicalId,
    val category: OperationTraysViewOperationType,
    val label: String,
    val account: String,
    val amount: Double?,
    val currency: String?,
    val date: LocalDate,
    val deliveriesCount: Int,
    val deliveriesInErrorCount: Int?,
    val depositary: String?,
    val userDecisionIndicator: Boolean?,
    val status: OperationTraysViewOperationStatus,
    val amountInitial: Double?,
    val deliveriesCountInitial: Int?
)
