package unnamed

/**
 * View side of the screen contract, driven by ScreenPresenter.
 */
interface ScreenView5 : PresenterHolder<ScreenPresenter> {
    fun showLoader()
    fun hideContent()
    fun showError()
}
