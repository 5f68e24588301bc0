package unnamed

/**
 * A view that can be refreshed
 */
interface LoadableView : PresenterHolder<ViewModelItem> {
    /**
     * Refreshes the view
     */
    fun refresh()
}
