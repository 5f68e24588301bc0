package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationType

/**
 * The presenter drives loading display and reports which operation was chosen.
 */
interface OperationTraysSelectionView : ViewPresenter<OperationTraysFilterView> {
    fun showLoading()
    fun hideLoading()
    fun onOperationSelected(operation: OperationTraysViewOperationType)
}
