package unnamed

/**
 * View contract for a list screen, with loading, error, empty and content states; showMessage
 * displays its text unchanged.
 */
interface ScrollableListView<V> : BaseView<V> {
    /**
     * Display a loading state.
     */
    fun showLoading()

    /**
     * Hide the loading state.
     */
    fun hideLoading()

    /**
     * Refresh list.
     */
    fun refreshItems()

    /**
     * Scroll to top.
     */
    fun scrollToTop()

    /**
     * Show an error state.
     */
    fun showError()

    /**
     * Show a empty state.
     */
    fun showEmpty()

    /**
     * Show state when content is available.
     */
    fun showContent()

    /**
     * Clear current items.
     */
    fun clearItems()

    /**
     * Show a message.
     */
    fun showMessage(message: String)
}
