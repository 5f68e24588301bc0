package unnamed

/**
 * Presenter contract of the eligible accounts list: an account tapped by id, and the enrollment
 * toggle.
 */
interface NotificationView : BaseView<ItemListView9> {
    fun accountClicked(account: String)
    fun setActive(active: Boolean)
}
