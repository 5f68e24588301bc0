package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewTechnicalId

class OperationTraysSubmitter(
    private val repository: OperationTraysViewRepository,
) {
  /**
   * Converts every id to an operation id and sends them all in one batch call.
   */
  fun submit(
      technicalIds: List<OperationTraysViewTechnicalId>,
      force: Boolean
  ): AsyncResult<OperationTraysViewResult> =
      repository.submitDecisionBatch(technicalIds.map { it.toOperationId() }, force)
}
