package unnamed

/**
 * Actions of the forgot-credentials info, SIREN and success steps, handled by the flow's view model.
 */
interface ForgotCredentialsEventHandler {
    fun onRetryClick()
    fun onSirenFieldClick()
    fun onSubmitClick()
    fun onToasterHidden()
}
