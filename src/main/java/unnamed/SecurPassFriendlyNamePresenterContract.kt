/*
 * Dialog presenter contract with a cancel action and a showError that takes an email.
 */
package unnamed

interface SecurPassFriendlyNamePresenterContract : ViewPresenter<DialogView2> {
    fun onCancel()
    fun showError(email: String)
}
