package unnamed

import android.graphics.Bitmap

/**
 * The subscription details screen: the merchant's name, logo and total over the period, then its
 * transactions page by page.
 */
interface SubscriptionsDetailsView : PagedListView<SubscriptionsDetailsPresenter>, ErrorView {
    fun setTitle(title: String)
    fun showSubscriptionIcon(rootId: Int)
    fun showSubscriptionBitmap(bitmap: Bitmap)
    fun showBalance(amount: Message)
    fun showTransactionsLoading()
    fun showTransactions(items: List<UiModel>, shouldHideGlobalLoader: Boolean)
    fun navigateBack()
    fun hideTransactions()
    fun showNoSubscriptionForPeriod()

    /** Opens the transaction [transactionId] among the [loadedCount] loaded of [totalCount]. */
    fun showDialog(transactionId: Int, loadedCount: Int, totalCount: Int, source: TransactionSource)

    override fun showItems(items: List<UiModel>, firstPage: Boolean) = showTransactions(items, firstPage)

    override fun showEmptyState() = hideTransactions()
}
