package unnamed

/**
 * Secondary identifier step of the login: the submit button follows the input, and the submitted
 * identifier goes on to the login flow.
 */
class ProfilePresenter(
    schedulerProvider: SchedulerProvider,
    private val loginUseCase: LoginUseCase,
    @Suppress("unused") private val appConfiguration: AppConfiguration
) : BasePresenter<StrongAuthView>(schedulerProvider), ProfileView2 {

    /** Called with the input after each edit. */
    override fun showTitle(title: String) {
        view.setSubmitEnabled(title.isNotEmpty())
    }

    /** Called with the submitted input. */
    override fun showError(message: String) {
        loginUseCase.submitSecondaryIdentifier(message)
    }
}
