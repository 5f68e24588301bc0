package unnamed

import fr.lantabex.pulsar.accounts.ui.search.classic.SearchPresenter

/**
 * Screen contract for the classic account search, implemented by the view and driven by
 * SearchPresenter.
 */
interface AccountSearchClassicView : PresenterHolder<SearchPresenter> {
    fun showAccounts(accounts: List<HistoryListItem>)
    fun showFilterOptions(options: List<HistoryListItem.Suggestion>)
    fun showMessage(message: GlobalCardPaymentInput)
    fun showError(message: String)
    fun hideLoading()
    /** Opens the carousel on the transaction, with the counts of transactions shown and found. */
    fun showDatePicker(transactionId: Int, alreadyLoadedCount: Int, totalCount: Int, navKey: TransactionNavKey)
    fun clearInput()
    fun showEmptyState()
    fun showSuccess()
}
