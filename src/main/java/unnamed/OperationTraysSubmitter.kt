/*
 * Submits one batch decision for the given operation trays. Each technical id is converted to an
 * operation id, and the force flag is passed unchanged to the repository.
 */
package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewTechnicalId
import io.reactivex.rxjava3.core.Single

class OperationTraysSubmitter(
    private val repository: OperationTraysViewRepository,
) {
  fun submit(
      technicalIds: List<OperationTraysViewTechnicalId>,
      force: Boolean
  ): Single<OperationTraysViewResult> =
      repository.submitDecisionBatch(technicalIds.map { it.toOperationId() }, force)
}
