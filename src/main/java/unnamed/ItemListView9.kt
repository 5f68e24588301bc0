package unnamed

/**
 * View contract for AccountDebit items with loading, error, empty and no-account states.
 */
interface ItemListView9 : PresenterHolder<NotificationView> {
    fun showLoading()
    fun hideLoading()
    fun showError()
    fun showItems(items: List<AccountDebit>)
    fun showEmpty()
    fun showNoAccountMessage()
}
