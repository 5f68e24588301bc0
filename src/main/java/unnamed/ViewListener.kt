package unnamed

/**
 * Presenter for an ItemListView that reports per-index selection and index changes.
 */
interface ViewListener : ViewPresenter<ItemListView> {
    fun onSelectionChanged(index: Int, selected: Boolean)

    fun onIndexChanged(index: Int)
}
