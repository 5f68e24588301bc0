package fr.lantabex.pulsar.accounts.ui.product.history.classic

import unnamed.HistoryFilterCriteria
import unnamed.TransactionHistoryView
import unnamed.TransactionLightUIModel
import unnamed.ViewPresenter

/**
 * Presenter of the classic account history: paged light transactions, searched and filtered.
 */
internal interface HistoryView : ViewPresenter<TransactionHistoryView> {

    fun setPageIndex(pageIndex: Int)

    fun getPageIndex(): Int

    fun canLoadMore(): Boolean

    fun loadPage()

    /** The page after the current one, while there is one. */
    fun loadNextPage() {
        if (canLoadMore()) {
            setPageIndex(getPageIndex() + 1)
            loadPage()
        }
    }

    /** Loading true asks for the next page (the load-more button of a filtered history). */
    fun setLoading(isLoading: Boolean)

    fun filterClicked()

    fun searchCriteriaChanged(searchCriteria: String)

    /**
     * Shows the history restricted to the given transaction filter.
     */
    fun showHistory(filter: HistoryFilterCriteria)

    fun onTransactionLightDetailSelected(transaction: TransactionLightUIModel)
}
