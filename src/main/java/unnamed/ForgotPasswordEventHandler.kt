package unnamed

/**
 * Actions of the forgot-password steps (card number keyboard, next), handled by the flow's view model.
 */
interface ForgotPasswordEventHandler {
    fun onDigitClicked(digit: Int)
    fun onDeleteCardNumberEntryClicked()
    fun onCardActionClicked()
    fun onToasterHidden()
    fun onNext()
}
