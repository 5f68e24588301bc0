/*
 * Declares what a screen must offer to show account credit types under an
 * AccountCreditListContract presenter: progress and loading control, empty state, a count, source
 * and destination selection, the submit button state, retry and error messages, plus the generic
 * messages it inherits.
 */
package unnamed

import fr.lantabex.pulsar.transfer.ui.common.accountcreditlist.AccountCreditListContract
import fr.lantabex.pulsar.transfer.ui.common.accountcreditlist.TransferAccountCreditType

interface AccountCreditListView : PresenterHolder<AccountCreditListContract>, GenericMessageDisplay {
    fun setProgressVisible(visible: Boolean)
    fun clearSelection()
    fun showEmptyState()
    fun showCount(count: Int)
    fun onRetry()
    fun setSubmitEnabled(enabled: Boolean)
    fun showAccounts(accounts: List<TransferAccountCreditType>, isPfmAvailable: Boolean)
    fun showLoading()
    fun hideLoading()
    fun showSelection(source: TransferAccount, destinations: List<TransferAccount>, isAutoSelectionEnabled: Boolean)
    fun showErrorMessage(res: Int)
}
