package unnamed

/**
 * View interface to display an error and an empty state.
 */
interface ErrorView : ViewPresenter<Any> {

    /**
     * Show an error.
     */
    fun showError()

    /**
     * Show the empty state.
     */
    fun showEmpty()

}
