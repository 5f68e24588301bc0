package unnamed

/**
 * Operations a presenter calls; showing and hiding loading are separate calls.
 */
internal interface ScreenView2 : ViewPresenter<DebitAccountView> {
    fun showLoading()
    fun showMessage(message: String)
    fun hideLoading()
    fun navigateBack()
}
