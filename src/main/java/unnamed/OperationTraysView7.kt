/*
 * The view contract for the operation trays screen, tied to a ViewContract5 presenter, covering
 * loading, summary, operation list, empty and error states.
 */
package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewActionType
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategory

interface OperationTraysView7 : PresenterHolder<ViewContract5> {

    fun showLoadError(throwable: Throwable)

    fun showOperationTrays(summary: OperationTraysViewSummaryModel)

    fun hideLoading()

    /**
     * The count is passed alongside the operations list rather than taken from it here.
     */
    fun showOperations(
        category: OperationTraysViewOperationCategory,
        actionType: OperationTraysViewActionType,
        count: Int,
        operations: List<OperationInError>
    )

    fun showEmptyState()

    fun showError(throwable: Throwable)

}
