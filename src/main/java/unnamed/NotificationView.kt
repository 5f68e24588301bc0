package unnamed

/**
 * View contract that adds message display and an active toggle to BaseView.
 */
interface NotificationView : BaseView<ItemListView9> {
    fun showMessage(message: String)
    fun setActive(active: Boolean)
}
