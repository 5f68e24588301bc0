package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationType

/**
 * View of the history type filter.
 */
interface OperationTraysView8 {

    /** Closes the filter; -1 (RESULT_OK) once the picked type is applied. */
    fun showCount(count: Int)

    fun showFilter(selected: OperationTraysViewOperationType, types: List<OperationTraysViewOperationType>)
}
