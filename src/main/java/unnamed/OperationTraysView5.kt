/*
 * Screen contract paired with an OperationTraysViewDetailPresenterContract presenter. It covers
 * showing a page, the operations of a category for an action type and technical ids, one
 * operation's details, a total count, and the loading, empty and hidden-content states.
 */
package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewActionType
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategory
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewTechnicalId

interface OperationTraysView5 : PresenterHolder<OperationTraysViewDetailPresenterContract> {
    fun showPage(initialPage: Int)
    fun showOperations(
        currentCategory: OperationTraysViewOperationCategory,
        code: OperationTraysViewActionType,
        ids: List<OperationTraysViewTechnicalId>
    )

    fun showDetails(operation: OperationDetailsSummary)
    fun showLoading()
    fun hideLoading()
    fun showCount(total: Int)
    fun refresh()
    /**
     * showEmpty is inherited from PresenterHolder and declared again here.
     */
    override fun showEmpty()
    fun hideContent()
}
