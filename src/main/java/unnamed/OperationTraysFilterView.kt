package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationType

interface OperationTraysFilterView : PresenterHolder<OperationTraysSelectionView> {

    /**
     * Shows the current filter alongside every filter that can be chosen.
     */
    fun showFilter(currentFilter: OperationTraysViewOperationType, availableFilters: List<OperationTraysViewOperationType>)

    fun showCount(count: Int)
}
