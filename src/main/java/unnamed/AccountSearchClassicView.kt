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
    fun showDatePicker(year: Int, month: Int, day: Int, navKey: TransactionNavKey)
    fun clearInput()
    fun showEmptyState()
    fun showSuccess()
}
