package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.ActionButtons
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewActionType
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategory
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewTechnicalId
import fr.lantabex.pulsar.operationtraysviewblue.ui.search.OperationTraysViewSearchItemModel

/**
 * The operations screen (tabs of operation lists, search, action buttons) as its presenter drives it.
 */
interface OperationTraysViewOperationsView {
    fun openOperationDetails(
        category: OperationTraysViewOperationCategory,
        actionType: OperationTraysViewActionType,
        technicalIds: List<OperationTraysViewTechnicalId>
    )
    fun showConfirmationDialog()
    fun clearSearchQuery()
    fun hideSortAction(visible: Boolean)
    fun setFilterVisible(isVisible: Boolean)
    fun setSearchVisible(isVisible: Boolean)
    fun showCategories(categories: List<OperationTraysViewOperationCategory>)
    fun showStoredSearches(storedSearchItems: List<OperationTraysViewSearchItemModel>)
    fun onSearchQueryChanged(query: String?)
    fun showSearchItems(storedSearchItems: List<OperationTraysViewSearchItemModel>)
    fun showFilterBottomSheet()
    fun showActionButtons(actionButtons: ActionButtons)
    fun showTabs(operationTraysViewOperationsModel: OperationTraysViewOperationsModel)
    fun showErrorToast(message: Int)
    fun setActionButtonsEnabled(enabled: Boolean)
    fun showEmptyMessage()
    fun showSearchCriteria(searchItem: OperationTraysViewSearchItemModel)
    fun showSearchResults(searchKeyWords: List<OperationTraysViewSearchItemModel>)
}
