package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewActionType
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategory

/** The operation trays summary screen, as its presenter drives it. */
interface OperationTraysViewSummaryView : PresenterHolder<OperationTraysViewSummaryPresenterContract> {
    fun showOperationTrays(model: OperationTraysViewSummaryModel)

    fun showOperations(
        category: OperationTraysViewOperationCategory,
        actionType: OperationTraysViewActionType,
        orderCount: Int,
        erroredOperation: List<OperationInError>
    )

    fun showLoadError(error: Throwable)

    fun showError(error: Throwable)

    fun hideLoading()

    fun showEmptyState()
}
