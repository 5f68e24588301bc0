/*
 * Holds an operation-tray operation in display form: it copies the fields of the domain
 * OperationTraysViewOperation one for one and adds a category label taken from the category's type
 * name.
 */
package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperation
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationStatus
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationType
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewTechnicalId
import java.time.LocalDate

/**
 * Only the primary constructor can set validators; the mapping constructor below always leaves it
 * null.
 */
data class OperationTraysViewOperationModel(
    val technicalId: OperationTraysViewTechnicalId,
    val category: OperationTraysViewOperationType,
    val categoryLabel: Message,
    val label: String,
    val account: String,
    val amount: Double?,
    val currency: String?,
    val validators: String?,
    val date: LocalDate,
    val deliveriesCount: Int,
    val deliveriesInErrorCount: Int?,
    val status: OperationTraysViewOperationStatus,
    val amountInitial: Double?,
    val deliveriesCountInitial: Int?,
) {
    /**
     * categoryLabel comes from operation.category.typeName through StringResources.fromResource,
     * so operations of the same category get the same label.
     */
    constructor(operation: OperationTraysViewOperation) : this(
        technicalId = operation.technicalId,
        category = operation.category,
        categoryLabel = StringResources.fromResource(operation.category.typeName),
        label = operation.label,
        account = operation.account,
        amount = operation.amount,
        currency = operation.currency,
        date = operation.date,
        deliveriesCount = operation.deliveriesCount,
        deliveriesInErrorCount = operation.deliveriesInErrorCount,
        status = operation.status,
        amountInitial = operation.amountInitial,
        deliveriesCountInitial = operation.deliveriesCountInitial,
        validators = null,
    )
}
