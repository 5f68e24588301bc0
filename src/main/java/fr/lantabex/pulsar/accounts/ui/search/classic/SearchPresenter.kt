package fr.lantabex.pulsar.accounts.ui.search.classic

import unnamed.AccountSearchClassicView
import unnamed.BaseView
import unnamed.HistoryListItem
import unnamed.TransactionUIModel
import unnamed.ViewPresenter

/**
 * Contract between the classic search screen and its presenter logic.
 */
interface SearchPresenter : BaseView<AccountSearchClassicView> {

    fun refresh()

    fun onSuggestionClicked(item: HistoryListItem.Suggestion)

    fun onTransactionClicked(transaction: TransactionUIModel)

    fun onTransactionSelected(transaction: TransactionUIModel)

    fun onQueryChanged(query: String)

    /** The page of results asked for last. */
    var page: Int

    fun hasMorePages(): Boolean

    fun loadTransactions()

    /** The list reached its end: the next page, while there is one. */
    fun onSuccessLoadNext() {
        if (hasMorePages()) {
            page++
            loadTransactions()
        }
    }

}
