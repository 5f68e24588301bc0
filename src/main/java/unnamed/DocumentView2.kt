package unnamed

/**
 * View contract for DialogView2. showError receives an email string.
 */
interface DocumentView2 : ViewPresenter<DialogView2> {
    fun onCancel()
    fun showError(email: String)
}
