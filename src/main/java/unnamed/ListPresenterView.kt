package unnamed

interface ListPresenterView : PresenterHolder<SmartWithdrawalContract>, OnCloseListener {

    /**
     * showLoading and hideLoading are separate from setRefreshing, so each indicator is cleared by
     * its own call.
     */
    fun showLoading()
    fun hideLoading()
    override fun showError()
    fun showProducts(smartWithdrawalTokenModels: List<SmartWithdrawalTokenModel>)
    fun navigateBack()
    fun showRetry()
    override fun dismiss()
    fun refresh()
    fun setRefreshing(isRefreshing: Boolean)
}
