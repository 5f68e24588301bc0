package unnamed

/**
 * A view that can be refreshed
 */
interface LoadableView : ViewContract<ViewModelItem> {
    /**
     * Refreshes the view
     */
    fun refresh()
}
