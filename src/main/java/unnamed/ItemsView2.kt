package unnamed

interface ItemsView2 : PresenterHolder<QuerySearchView> {
    fun clearItems()
    fun showItems(items: List<ItemModel>)
    /**
     * Title and message are nullable. The flag alone controls the search filter.
     */
    fun showResult(showSearchFilter: Boolean, title: String?, message: String?)
}
