/*
 * Declares what a SecurPass validation screen exposes, from loading state and messages to showing
 * a transaction and closing.
 */
package unnamed

public interface SecurPassValidationView : PresenterHolder<PhoneInputView>, GenericMessageDisplay {

    public fun setLoading(isLoading: Boolean)
    public fun showTransaction(message: PayeeUiModel)
    public fun finishScreen()
    public fun showMessage(msg: String)
    public fun showDialog()
    public fun showAction(operation: () -> Unit)
    public fun hideContent()
}
