/*
 * Actions the history screen forwards: loading with an optional action reference, three creation
 * requests and tab selection.
 */
package fr.lantabex.pulsar.transfer.ui.history

import unnamed.TransferHistoryView
import unnamed.BaseView

interface TransferHistoryPresenter : BaseView<TransferHistoryView> {

    fun loadHistory(action: String? = null)
    fun onNewTransferRequested()
    fun onAddTransferRequested()
    fun onStandingTransferRequested()
    fun onPageSelected(position: Int)
}
