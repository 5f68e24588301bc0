package fr.lantabex.pulsar.accounts.ui.product.history.classic

import unnamed.BaseView
import unnamed.HistoryFilters
import unnamed.HistoryState
import unnamed.LoadingView
import unnamed.TransactionFilter

interface HistoryView : BaseView<HistoryState>, LoadingView {

    fun showEmpty()

    fun showError(errorMessage: String)

    /**
     * Shows the history restricted to the given transaction filter.
     */
    fun showHistory(filter: TransactionFilter)

    fun showFilters(newHistoryFilters: HistoryFilters)
}
