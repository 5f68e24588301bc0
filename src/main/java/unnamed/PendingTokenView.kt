/*
 * Declares what the pending-token screen can be told to do: show loading, tokens, errors, retry,
 * notices, refresh, and close.
 */
package unnamed

interface PendingTokenView : PresenterHolder<PendingTokenActions>, OnCloseListener {

    fun showLoading()
    fun hideLoading()
    override fun showError()
    fun showProducts(smartWithdrawalTokenModels: List<SmartWithdrawalTokenModel>)
    fun openTokenDetails()
    fun showRetry()
    override fun dismiss()
    fun showNoticeDialog()
    fun refresh()
    fun setRefreshing(isRefreshing: Boolean)
}
