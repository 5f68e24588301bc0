/*
 * Display and navigation calls a presenter makes on its view, mostly paired as show and hide.
 */
package unnamed

interface PresenterView2 :
        PresenterHolder<PresenterView> {

    fun showErrorCode(errorCode: Int)

    fun showContent()
    fun hideContent()

    fun showLoading()
    fun hideLoading()
    fun showMessage(text: String)

    fun showRetry()

    fun showTitle(text: String)

    fun showStep(step: Int)

    fun showEmptyState()
    fun hideEmptyState()

    fun navigateBack6()

    fun showDialog()
    fun dismissDialog()

    fun enableActions()
}
