package unnamed

import fr.lantabex.pulsar.accounts.ui.product.history.augmented.ProductHistoryView

interface AugmentedHistoryView : PresenterHolder<ProductHistoryView> {
    fun showHeader(globalCardPaymentInput: GlobalCardPaymentInput)
    fun hideProgress()
    fun showTransactions(items: List<ListRow>)
    fun showEmptyState()
    fun showLoading()
    /**
     * Opens the carousel on the transaction itemKey, with the count of transactions shown and the
     * page loaded, for the history the navigation key names.
     */
    fun showDateRange(itemKey: Int, itemsCount: Int, loadedPage: Int, navDirections: TransactionNavKey)
    fun showAccountInfo(accountType: PaymentMethod)
}
