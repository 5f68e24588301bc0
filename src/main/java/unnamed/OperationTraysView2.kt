/*
 * Contract for the presenter of an operation tray view, holding a category's operations, the
 * subset currently displayed, the action buttons and the search criteria. Alongside flags for
 * search, loading, full selection and a loaded model, it offers commands for the loader, empty,
 * error and search-empty states. It also covers list refresh, operation selection, opening or
 * selecting search items and showing operation details.
 */
package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.ActionButtons
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategory
import fr.lantabex.pulsar.operationtraysviewblue.ui.search.OperationTraysViewSearchItemModel

interface OperationTraysView2: ViewPresenter<OperationTraysView3> {

    // data

    val category: OperationTraysViewOperationCategory
    val operations: List<SelectableOperation>
    val operationsDisplayed: List<SelectableOperation>
    val actionButtons: ActionButtons

    val isSearchActive: Boolean
    val isLoading: Boolean
    val isAllSelected: Boolean
    val modelLoaded: Boolean
    fun isFilterApplied(): Boolean
    val searchCriteria: List<OperationTraysViewSearchItemModel>

    // state

    fun setLoading(isLoading: Boolean)
    fun setEditMode(isEditMode: Boolean)

    fun showEmptyState()
    fun showError()

    fun showLoader()
    fun showSearchEmptyState()
    fun clearSearch()
    fun hideSearchEmpty()

    fun refreshList()
    fun selectOperation(operation: SelectableOperation)
    fun openSearchItem(searchItemModel: OperationTraysViewSearchItemModel)
    fun selectSearchItem(searchItemModel: OperationTraysViewSearchItemModel)

    fun showOperationDetails(operation: SelectableOperation)
}
