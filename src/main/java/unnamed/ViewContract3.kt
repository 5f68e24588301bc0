package unnamed

/**
 * Contract for a progress screen view that switches between its content and an error state.
 */
interface ViewContract3 : PresenterHolder<MobileDefaultPresenterContract> {

    /**
     * Show the content of the screen.
     */
    fun showContent()

    /**
     * Show the error state of the screen.
     */
    fun showErrorState()
}
