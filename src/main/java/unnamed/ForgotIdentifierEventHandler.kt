package unnamed

/**
 * Actions of the forgot-credentials password step (virtual keyboard), handled by the flow's view model.
 */
interface ForgotIdentifierEventHandler {
    fun onPasswordKeyClicked(key: Int)
    fun onDeletePasswordEntryClicked()
    fun onIconClick()
    fun onToasterHidden()
}
