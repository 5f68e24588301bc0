package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationType

/**
 * View of the history type filter.
 */
interface OperationTraysView8 {

    /** Number of operations the filter keeps; -1 when not known. */
    fun showCount(count: Int)

    fun showFilter(selected: OperationTraysViewOperationType, types: List<OperationTraysViewOperationType>)
}
