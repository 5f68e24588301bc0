/*
 * View contract tied to a ScreenPresenter that can show and hide loading.
 */
package unnamed

internal interface ScreenView9 : PresenterHolder<ScreenPresenter> {

    open fun showLoading()
    open fun hideLoading()

}
