package unnamed

/**
 * The SecurPass confirmation step of the login: cancel, confirm on another phone, and back, which
 * asks before leaving.
 */
interface BackNavigable : ViewPresenter<RetryableTask>, DismissibleDialog {
    fun onCancel()
    fun onOtherPhoneClicked()
    fun onBackPressed(): Boolean
}
