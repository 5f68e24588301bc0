package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationType

/**
 * Presenter of the history type filter: a type is picked locally and kept only when the filter is
 * applied.
 */
interface OperationTraysView6 : ViewPresenter<OperationTraysView8> {

    /** Applies the picked type to the history filters and closes the filter. */
    fun hideLoading()

    fun onOperationSelected(selectedFilter: OperationTraysViewOperationType)

    /** Resets the picked type to the default one. */
    fun showLoading()
}
