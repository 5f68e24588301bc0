package unnamed

/**
 * View contract for AccountDebit items with loading, error, empty and no-account states.
 */
interface ItemListView9 : PresenterHolder<NotificationView> {
    fun showLoading()
    fun hideLoading()
    override fun showError()
    fun showItems(items: List<AccountDebit>)
    override fun showEmpty()
    fun showNoAccountMessage()
}
