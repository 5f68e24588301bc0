package unnamed

/**
 * The email code step of the login, as EmailOtpPresenter drives it: the form, an error, and the
 * end of the step once the code is sent.
 */
interface EmailOtpView : PresenterHolder<EmailOtpPresenterContract> {
    fun clearError()
    fun onResult(errorMessage: Message)
    fun onCompleted()
}
