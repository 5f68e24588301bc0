package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewTechnicalId

/**
 * An operation a validation or deletion request could not process, with the reason the server
 * gave.
 */
data class OperationInErrorItem(
    val technicalId: OperationTraysViewTechnicalId,
    val label: String,
)
