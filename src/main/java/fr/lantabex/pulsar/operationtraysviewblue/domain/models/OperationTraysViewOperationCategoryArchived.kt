/*
 * Archived category carrying type, optional account and status; it uses decision code 2, a null
 * user-decision indicator and tabs title 0.
 */
package fr.lantabex.pulsar.operationtraysviewblue.domain.models

import unnamed.StringResourceIds

data class OperationTraysViewOperationCategoryArchived(
    val operationType: OperationTraysViewOperationType,
    val operationAccount: String?,
    val operationStatus: OperationTraysViewOperationStatus
) : OperationTraysViewOperationCategory(
    2,
    null,
    StringResourceIds.titleArchived,
    0
)
