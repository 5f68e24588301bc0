package unnamed

/**
 * The SMS code step of the login: the code typed or read from the received SMS, and the resend.
 */
interface OtpContract : ViewPresenter<OtpView> {
    fun onSmsCodeComplete(input: String)
    fun onResendRequested()
    fun onCodeEntered(message: String)
}
