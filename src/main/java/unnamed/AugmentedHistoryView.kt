package unnamed

import fr.lantabex.pulsar.accounts.ui.product.history.augmented.ProductHistoryView

interface AugmentedHistoryView : PresenterHolder<ProductHistoryView> {
    fun showHeader(paymentMethod: PaymentMethod)
    fun hideProgress()
    fun showTransactions(items: List<ListRow>)
    fun showEmptyState()
    fun showLoading()
    /**
     * The date arrives as three separate numbers, month, day and yer, together with the navigation
     * key.
     */
    fun showDateRange(month: Int, day: Int, yer: Int, transactionNavKey: TransactionNavKey)
    fun showAccountInfo(account: AccountInfo)
}
