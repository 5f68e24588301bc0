/*
 * View contract that displays an IBAN and marks a given value as valid or invalid.
 */
package unnamed

interface IbanInputView : ViewPresenter<IdentifierView> {
    fun showIbanValue(value: String)
    fun setIbanValid(value: String, isValid: Boolean)
}
