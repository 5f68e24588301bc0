package unnamed

/**
 * View interface to display an error and an empty state.
 */
interface ErrorView {

    /**
     * Show an error.
     */
    fun showError()

    /**
     * Show the empty state.
     */
    fun showEmpty()

}
