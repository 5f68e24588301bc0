package unnamed

/**
 * The EMV code step of the login: the reader instructions for the challenge's mode, the code
 * input and its submission, the "no code" and fallback exits.
 */
interface EmvChallengeContract : ViewPresenter<AuthenticationView>, DismissibleDialog {
    fun showEmvChallenge(emvType: EmvMode, codeTransaction: String?)
    fun onCancel()
    fun onForgotCode()
    fun onCodeChanged(code: String)
    fun onSubmit(code: String)
}
