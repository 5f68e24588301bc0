package unnamed

/**
 * Actions of the forgot-credentials account input step, handled by the flow's view model.
 */
interface ForgotCredentialEventHandler {
    fun onInputChanged()
    fun onBirthDateClick()
    fun onNext()
}
