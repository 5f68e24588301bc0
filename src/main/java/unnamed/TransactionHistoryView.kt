package unnamed

import fr.lantabex.pulsar.accounts.ui.product.history.classic.HistoryView
import fr.lantabex.pulsar.accounts.ui.product.history.classic.detailoperation.TransactionDetailKey

/**
 * The classic account history screen its presenter drives.
 */
internal interface TransactionHistoryView : PresenterHolder<HistoryView> {
    fun showEmptyState()
    fun showRows(rows: List<ResultsListItem>)
    fun openTransactionDetail(transactionDetailOperationInput: TransactionDetailKey)
    fun showFilterDialog(filters: List<HistoryFilterCriteria>, currentFilter: HistoryFilterCriteria)
}
