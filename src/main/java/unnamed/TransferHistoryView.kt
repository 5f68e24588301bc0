/*
 * Screen contract for transfer history: two-section transaction lists, loader, empty and error
 * states, filters, and scrolling to top.
 */
package unnamed

import fr.lantabex.pulsar.transfer.ui.history.TransferHistoryPresenter
import fr.lantabex.pulsar.transfer.ui.history.TransferListUIModel

interface TransferHistoryView : PresenterHolder<TransferHistoryPresenter>, GenericMessageDisplay {
    fun showTransactionDetails(position: Int, transaction: LayoutMode)
    fun showTransactionSections(
        firstSection: List<TransferListUIModel>,
        secondSection: List<TransferListUIModel>
    )

    fun showLoader()
    fun hideLoader()
    fun showEmptyHistory()
    /**
     * Re-declares showError from GenericMessageDisplay, paired here with hideError.
     */
    override fun showError()
    fun hideError()
    fun showFilters()
    fun setFilterEnabled(enabled: Boolean)
    fun scrollToTop()
}
