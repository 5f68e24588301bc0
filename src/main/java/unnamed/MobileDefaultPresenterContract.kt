package unnamed

/**
 * Contract for views that display a progress state.
 */
interface MobileDefaultPresenterContract : ViewPresenter<ViewContract3> {
    /**
     * Configure the screen for progress visualization.
     */
    fun showProgress()

    /**
     * Configure the screen to hide the progress display.
     */
    fun hideProgress()
}
