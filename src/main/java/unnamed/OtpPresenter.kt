package unnamed

import timber.log.Timber

class OtpPresenter(
    scheduler: SchedulerProvider,
    private val loginUseCase: LoginUseCase
) : BasePresenter<OtpView>(scheduler), OtpContract {

    override fun start() {
        // With no stored error the code input is shown; otherwise the fixed SMS-code error is
        // shown, not the stored message.
        if (loginUseCase.getErrorMessage() == null) {
            view.onRetry()
        } else {
            view.onResult(StringResources.getString(LoginStrings.smsCodeError))
        }

        // onStarted is called in both cases.
        view.onStarted()
    }

    override fun onSmsCodeComplete(input: String) {
        Timber.d("SMS OTP Complete.")
        view.onCompleted()
        // The code is stored, then sent; the use case clears it once sent.
        loginUseCase.submitSmsCode(input)
        loginUseCase.checkStateInvariant()
    }

    override fun onResendRequested() {
        view.onCompleted()
        loginUseCase.startLogoutFlow()
    }

    override fun onCodeEntered(message: String) {
        val cleanMessage = message.sanitize()
        // Input that sanitizes to empty counts as empty, not as an error.
        if (cleanMessage.isNotEmpty()) {
            view.onError(cleanMessage)
        } else {
            view.onEmpty()
        }
    }
}

/**
 * The code the message carries: its digits, in order.
 */
private fun String.sanitize(): String = filter { it.isDigit() }
