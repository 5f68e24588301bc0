package unnamed

/**
 * Secondary identifier step of the login: the submit button follows the input, and the submitted
 * identifier goes on to the login flow.
 */
class SecondaryIdPresenter2(
    scheduler: SchedulerProvider,
    private val loginUseCase: LoginUseCase
) : BasePresenter<SecondaryIdView>(scheduler), BaseView<SecondaryIdView> {

    /** Called with the input after each edit. */
    fun showTitle(value: String) {
        view.setSubmitEnabled(value.isNotEmpty())
    }

    /** Called with the submitted input. */
    fun showError(value: String) {
        loginUseCase.submitSecondaryIdentifier(value)
    }
}
