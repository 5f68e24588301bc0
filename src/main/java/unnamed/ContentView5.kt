package unnamed

/**
 * This interface defines the contract for a content view that displays scrollable list of items.
 */
interface ContentView5 : ScrollableListView<ContentView5Presenter> {

    /**
     * Hides the progress indication of the view.
     */
    fun hideProgress()

    /**
     * Shows a loading indication.
     */
    fun showLoading2()

    /**
     * Notifies the view to do its retry logic
     */
    fun onRetry()

    /**
     * Closes the view.
     */
    fun onClose()

    /**
     * Adjusts the enabled state of the view.
     *
     * @param contractSelected true to enable the view, false to disable it.
     */
    fun setEnabled(contractSelected: Boolean)
}
