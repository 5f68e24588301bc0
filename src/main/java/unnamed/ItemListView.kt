package unnamed

/**
 * Contract for showing account items and loading, driven through a ViewListener presenter.
 */
interface ItemListView : PresenterHolder<ViewListener> {

    fun showItems(items: List<AccountListItem>)

    fun showLoading()


    fun setEnabled(enable: Boolean)

}
