/*
 * Presents the login screen and, on reset, recovers from a login error.
 */
package unnamed

class LoginPresenter(
    scheduler: SchedulerProvider,
    private val loginUseCase: LoginUseCase,
    private val securPassStateUseCase: SecurPassManager
) : BasePresenter<Any>(scheduler), Releasable {

    override fun reset() {
        // The flag is set before the retry is started, so it is already in place when the retry
        // runs.
        securPassStateUseCase.forceCall = true
        loginUseCase.retryFromError()
    }
}
