package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewTechnicalId
import io.reactivex.rxjava3.core.Single

/** Removes operations from the trays (the summary screen's delete action), in one request. */
class ConfigRepository(
    private val repository: OperationTraysViewRepository,
) {
    fun remove(technicalIds: List<OperationTraysViewTechnicalId>, force: Boolean): Single<OperationTraysViewResult> =
        repository.submitDecision(technicalIds.map { it.toOperationId() }, force)
}
