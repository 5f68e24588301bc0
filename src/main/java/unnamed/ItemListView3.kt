package unnamed

/**
 * View contract bound to CardsView for filling or emptying its item list.
 */
interface ItemListView3 : BaseView<CardsView> {
    fun showItems()
    fun clearItems()
}
