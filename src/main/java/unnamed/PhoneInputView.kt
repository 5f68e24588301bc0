/*
 * View contract for phone entry: button state, clearing, errors, prefilled number.
 */
package unnamed

interface PhoneInputView : BaseView<SecurPassValidationView> {
    fun setButtonEnabled(enabled: Boolean)

    fun clearInput()

    fun showError(message: String)

    fun setPhoneNumber(phoneNumber: String?)
}
