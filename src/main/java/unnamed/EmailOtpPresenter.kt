/*
 * Presenter for the e-mail one-time code screen. Submitting and retrying both mark the view
 * completed first and then hand control to LoginUseCase.
 */
package unnamed

import timber.log.Timber

class EmailOtpPresenter(
    scheduler: SchedulerProvider,
    private val loginUseCase: LoginUseCase
) : BasePresenter<EmailOtpView>(scheduler),
    EmailOtpPresenterContract {

    override fun start() {
        // Only a null error clears the view; any non-null message shows the generic resolved
        // string instead.
        if (loginUseCase.getErrorMessage() == null) {
            view.clearError()
        } else {
            view.onResult(LoginStrings.ERROR_MESSAGE.resolve())
        }
    }

    override fun showMessage(input: String) {
        Timber.d("Email OTP Complete. Sending")
        view.onCompleted()
        // The input is stored first, because checkStateInvariant sends the stored value.
        loginUseCase.submitEmailCode(input)
        loginUseCase.checkStateInvariant()
    }

    override fun onRetry() {
        view.onCompleted()
        loginUseCase.startLogoutFlow()
    }
}
