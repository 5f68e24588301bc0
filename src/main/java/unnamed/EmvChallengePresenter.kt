/*
 * Drives the EMV challenge screen: showEmvChallenge picks one of two explanation lists by mode,
 * typed input toggles the view's loading flag, and onSubmit uppercases the code and hands it to
 * the login use case. The presenter keeps the latest code text between calls, along with whether
 * it is non-empty. start shows the use case's error message through setSelectedItem only when the
 * EMV feature is enabled, and shows an error otherwise.
 */
package unnamed

class EmvChallengePresenter(
        scheduler: SchedulerProvider,
        private val loginUseCase: LoginUseCase,
        private val configuration: AppConfiguration
) : BasePresenter<AuthenticationView>(scheduler), EmvChallengeContract {

    /**
     * Mirrors code.isNotEmpty() so that onCodeChanged calls setLoading only when emptiness
     * changes.
     */
    private var hasCode = false
    private var code = ""

    private fun showCodeChallenge() {
        view.showItems(mutableListOf(
                ExplanationItem.TitleCentered(StringResources.getString(LoginStrings.emvTitle)),
                ExplanationItem.Image(LoginDrawables.emvCodeImage),
                ExplanationItem.Title(StringResources.getString(LoginStrings.emvCodeSubtitle)),
                ExplanationItem.NumberedTextView(1, StringResources.getString(LoginStrings.emvStepOne)),
                ExplanationItem.NumberedTextView(2, StringResources.getString(LoginStrings.emvCodeStepTwo)),
                ExplanationItem.NumberedTextView(3, StringResources.getString(LoginStrings.emvStepThree)),
                ExplanationItem.NumberedTextView(4, StringResources.getString(LoginStrings.emvLastStep))
        ))
    }

    /**
     * Unlike the code variant, this adds a two-image explanation and a highlighted step quoting
     * codeTransaction, which pushes the last step to number five; a null code highlights an empty
     * string.
     */
    private fun showResponseChallenge(codeTransaction: String?) {
        view.showItems(mutableListOf(
                ExplanationItem.TitleCentered(StringResources.getString(LoginStrings.emvTitle)),
                ExplanationItem.Image(LoginDrawables.emvResponseImage),
                ExplanationItem.Title(StringResources.getString(LoginStrings.emvResponseSubtitle)),
                ExplanationItem.NumberedTextView(1, StringResources.getString(LoginStrings.emvStepOne)),
                ExplanationItem.NumberedTextView(2, StringResources.getString(LoginStrings.emvResponseStepTwo)),
                ExplanationItem.ImagesExplanation(LoginDrawables.emvResponseImageFirst, LoginDrawables.emvResponseImageSecond),
                ExplanationItem.NumberedTextView(3, StringResources.getString(LoginStrings.emvStepThree)),
                ExplanationItem.NumberedTextViewHighlighted(4, StringResources.getString(LoginStrings.emvResponseCodeStep, codeTransaction), codeTransaction ?: ""),
                ExplanationItem.NumberedTextView(5, StringResources.getString(LoginStrings.emvLastStep))
        ))
    }

    /**
     * Any other EmvMode leaves the view untouched.
     */
    override fun showEmvChallenge(emvType: EmvMode, codeTransaction: String?) {
        when (emvType) {
            EmvMode.CODE -> showCodeChallenge()
            EmvMode.RESPONSE_CHALLENGE -> showResponseChallenge(codeTransaction)
            else -> Unit
        }
    }

    override fun onCancel() {
        view.hideLoading()
        loginUseCase.startLogoutFlow()
    }

    override fun onForgotCode() {
        view.showEmpty()
    }

    override fun onCodeChanged(code: String) {
        this.code = code
        // Example: going from "" to "A" calls setLoading(true), "A" to "AB" calls nothing, and
        // "AB" to "" calls setLoading(false).
        if (hasCode != code.isNotEmpty()) {
            hasCode = !hasCode
            view.setLoading(hasCode)
        }
    }

    override fun onSubmit(code: String) {
        // The uppercased code replaces the stored one before it is submitted, and the state check
        // runs only after submission.
        this.code = code.toUpperFrench()
        view.hideLoading()
        loginUseCase.submitEmvCode(this.code)
        loginUseCase.checkStateInvariant()
    }

    override fun start() {
        if (configuration.hasFeature(UserAccessFeature2.EMV)) {
            val errorMessage = loginUseCase.getErrorMessage()
            view.setSelectedItem(errorMessage)
        } else {
            view.showError()
        }
    }
}
