/*
 * View contract for closing, showing or hiding progress, setting enabled state and messages.
 */
package unnamed

interface PresenterView : ViewPresenter<PresenterView2> {
    fun close()

    fun hideProgress()

    fun setEnabled(enabled: Boolean)

    fun showMessage(message: String)

    fun showProgress()
}
