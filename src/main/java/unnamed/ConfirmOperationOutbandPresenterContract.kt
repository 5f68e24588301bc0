/*
 * Presenter contract that exposes a title, back navigation, and error and empty states, on top of
 * its biometric prompt callback contract.
 */
package unnamed

interface ConfirmOperationOutbandPresenterContract : BiometricPromptCallback<ConfirmOperationOutbandView> {
    val title: String
    fun goBack()
    fun showErrorMessage(error: String?)
    fun showEmpty()
}
