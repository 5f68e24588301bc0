/*
 * Describes one operation-tray detail: its technical id, its operation category and operation
 * type, an optional amount and currency, and a date. It also holds two flags that decide whether
 * validators and detail information are shown, and the action buttons.
 */
package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.ActionButtons
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategory
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationType
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewTechnicalId

import java.time.LocalDate

data class OperationTraysViewDetailModel(
    val technicalId: OperationTraysViewTechnicalId,
    val orderType: OperationTraysViewOperationCategory,
    val category: OperationTraysViewOperationType,
    val amount: Double?,
    val currency: String?,
    val date: LocalDate,
    val displayDetailValidators: Boolean,
    val displayDetailInformation: Boolean,
    val buttons: ActionButtons
)
