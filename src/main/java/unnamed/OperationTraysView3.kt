/*
 * View side of the operation trays screen, bound to an OperationTraysView2 presenter through
 * PresenterHolder and also acting as a ProgressTitleView. The presenter drives it with category,
 * search-result, filter and detail-navigation calls plus progress, empty-state and error feedback.
 */
package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategory
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewTechnicalId
import fr.lantabex.pulsar.operationtraysviewblue.ui.search.OperationTraysViewSearchItemModel

interface OperationTraysView3 : PresenterHolder<OperationTraysView2>,
    ProgressTitleView {
    fun openOperationDetail(
        technicalId: OperationTraysViewTechnicalId,
        category: OperationTraysViewOperationCategory
    )

    fun showCategory(currentAccountIndex: Int, category: OperationTraysViewOperationCategory)

    fun showProgress(display: Boolean)

    fun showSearchResult(searchItemModel: OperationTraysViewSearchItemModel)

    fun showEmptyState()

    fun hideEmptyState()

    fun hideLoading()

    fun showFilters(operationListModel: OperationListModel)

    /**
     * The throwable is nullable, so an implementation must cope with an error that has no cause.
     */
    fun showError(throwable: Throwable?)
}
