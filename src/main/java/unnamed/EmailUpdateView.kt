package unnamed

/** The email update screen: the address check while typing, the save's loader, outcome and error. */
interface EmailUpdateView : PresenterHolder<TextInputView> {
    fun renderValidation(mediaValidation: MediaValidation)

    fun showResult(displayIncitement: Boolean, displaySuccess: Boolean)

    fun showLoading()

    fun showMessage(message: Message)

    fun clearError()
}
