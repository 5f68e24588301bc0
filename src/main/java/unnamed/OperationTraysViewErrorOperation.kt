/*
 * Immutable value pairing an operation trays technical id with a text label.
 */
package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewTechnicalId

internal data class OperationTraysViewErrorOperation(
    val technicalId: OperationTraysViewTechnicalId,
    val label: String,
)
