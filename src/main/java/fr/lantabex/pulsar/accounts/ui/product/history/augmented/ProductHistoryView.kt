/*
 * Declares what an augmented history screen must do: toggle progress, show or open a transaction's
 * details, refresh, and report whether a filter is active.
 */
package fr.lantabex.pulsar.accounts.ui.product.history.augmented

import unnamed.AugmentedHistoryView
import unnamed.Loadable
import unnamed.TransactionUIModel
import unnamed.ViewPresenter

interface ProductHistoryView : ViewPresenter<AugmentedHistoryView>, Loadable {

    fun showProgress()

    fun hideProgress()

    fun showTransaction(transaction: TransactionUIModel)

    val isFilterActive: Boolean

    fun openDetails(transaction: TransactionUIModel)

    fun refresh()
}
