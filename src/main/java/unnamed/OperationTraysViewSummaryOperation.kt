/*
 * Holds one operation tray summary. amount, currency and validators may be null, while id, type,
 * label, account and date are required. As a data class it gets value equality and copy.
 */
package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationType
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewTechnicalId
import java.time.LocalDate

data class OperationTraysViewSummaryOperation(
    val technicalId: OperationTraysViewTechnicalId,
    val category: OperationTraysViewOperationType,
    val label: String,
    val account: String,
    val amount: Double?,
    val currency: String?,
    val validators: String?,
    val date: LocalDate
)
