package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.ActionButtons
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategory
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationType
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewTechnicalId
import java.time.LocalDate

/**
 * The head of an operation's detail screen: the operation (type, amount, date), the tray it sits
 * in, which detail tabs are shown and which actions are offered.
 */
data class OperationDetailsSummary(
    val technicalId: OperationTraysViewTechnicalId,
    val operationCategory: OperationTraysViewOperationCategory,
    val category: OperationTraysViewOperationType,
    val amount: Double?,
    val currency: String,
    val date: LocalDate,
    val hasValidators: Boolean,
    val hasInformations: Boolean,
    val actionButtons: ActionButtons,
)
