package unnamed

/**
 * Presenter for an ItemsView3 that reports per-index selection and index changes.
 */
interface ViewListener : ViewPresenter<ItemsView3> {
    fun onSelectionChanged(index: Int, selected: Boolean)

    fun onIndexChanged(index: Int)
}
