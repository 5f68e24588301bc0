package unnamed

/**
 * The identifier step of the login: the validation is enabled once an identifier is typed, and a
 * validated identifier starts the login for that user, remembered when the user asked for it.
 */
class IbanInputPresenter(
    schedulerProvider: SchedulerProvider,
    private val loginUseCase: LoginUseCase,
    private val appConfiguration: AppConfiguration
) : BasePresenter<IdentifierView>(schedulerProvider), IbanInputView {

    override fun start() {
        super.start()
        if (appConfiguration.hasFeature(UserAccessFeature2.LOST_IDENTIFIER)) {
            view.setLostIdentifierAvailable()
        }
    }

    override fun showIbanValue(value: String) {
        view.setInputEnabled(value.isNotBlank())
    }

    override fun setIbanValid(value: String, isValid: Boolean) {
        loginUseCase.loginWithUserId(value.trim(), isValid)
        view.onIdentifierValidated()
    }
}
