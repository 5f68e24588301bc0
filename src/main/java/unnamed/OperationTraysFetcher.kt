/*
 * Converts technical ids to operation ids and returns the repository's cancelDecision result for
 * them.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.OperationTraysViewOperationId
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewTechnicalId
import io.reactivex.rxjava3.core.Single

class OperationTraysFetcher(private val operationTraysViewRepository: OperationTraysViewRepository) {
    fun fetchOperationTrays(technicalIds: List<OperationTraysViewTechnicalId>): Single<OperationTraysViewResult> {
        // Keeps input order and size; an empty list is passed on as an empty list.
        val list: List<OperationTraysViewOperationId> = technicalIds.map {
            it.toOperationId()
        }
        return operationTraysViewRepository.cancelDecision(list)
    }

}
