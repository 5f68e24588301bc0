package unnamed

/**
 * View contract bound to EmailIncitementView for filling or emptying its item list.
 */
interface ItemListView3 : BaseView<EmailIncitementView> {
    fun showItems()
    fun clearItems()
}
