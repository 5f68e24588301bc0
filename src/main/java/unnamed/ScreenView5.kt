/*
 * View contract for a screen presenter: show a loader, hide content, show an error.
 */
package unnamed

internal interface ScreenView5 : PresenterHolder<ScreenPresenter> {
    fun showLoader()
    fun hideContent()
    override fun showError()
}
