package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.ui.operationlist.OperationListFragment
import fr.lantabex.pulsar.operationtraysviewblue.ui.search.OperationTraysViewSearchItemModel

/**
 * Presenter contract for the operation trays screen, driving OperationTraysViewOperationsView
 * through ViewPresenter.
 */
interface OperationTraysViewContract : ViewPresenter<OperationTraysViewOperationsView> {

    fun getSearchQuery(): String

    fun setSearchQuery(value: String)

    /**
     * Represents the list of operations to be displayed
     */
    fun showOperations(operations: List<OperationListFragment>)

    /**
     * Represents the count of operation elements to be displayed
     */
    fun showOperationCount(count: Int)

    fun showContent()

    fun hideContent()

    fun showEmptyState()

    /**
     * The message is nullable, so implementations must handle an error shown without text.
     */
    fun showError(message: String?)

    fun hideError()

    fun showLoading()

    fun hideLoading()

    fun scrollToPosition(position: Int)

    fun setOperationSelected(operation: OperationListFragment, selected: Boolean)

    fun showOperationDetails(operation: OperationListFragment)

    fun showSearchItem(item: OperationTraysViewSearchItemModel)

    fun showSearchResults(items: List<OperationTraysViewSearchItemModel>)

    /**
     * Adds items to search items
     */
    fun appendSearchItems(items: List<OperationTraysViewSearchItemModel>)

    fun clearSearch()

    fun openSearchItem(item: OperationTraysViewSearchItemModel)

    /**
     * Lets the caller read back the search items the view holds.
     */
    fun getSearchItems(): List<OperationTraysViewSearchItemModel>
}
