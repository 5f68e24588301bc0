package unnamed

/**
 * The identifier step of the login, as IbanInputPresenter drives it.
 */
interface IdentifierView : PresenterHolder<IbanInputView> {
    fun setInputEnabled(enabled: Boolean)
    fun setLostIdentifierAvailable()
    fun onIdentifierValidated()
}
