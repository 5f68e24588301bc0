/*
 * Maps operation models to their technical ids, keeping the list order and size.
 */
package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewTechnicalId

fun List<OperationTraysViewOperationModel>.toTechnicalIds(): List<OperationTraysViewTechnicalId> = map { it.technicalId }
