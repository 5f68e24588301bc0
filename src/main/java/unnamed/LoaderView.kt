package unnamed

/**
 * Screen that validates a SecurPass operation with the PIN or the biometry: the loader, the
 * biometric prompt and the toaster shown while the signature is checked.
 */
interface LoaderView<P : BiometricPromptCallback<*>> : PresenterHolder<P> {
    /**
     * Triggers loading View
     */
    fun showLoader()

    /**
     * Shows the biometric prompt that the model describes
     */
    fun showError(biometricPromptModel: BiometricPromptRequest)

    /**
     * Dismisses the biometric prompt, if one is showing
     */
    fun cancelBiometricPrompt()

    fun requestFingerprintPermission()

    /**
     * Tells that the biometry is locked out
     */
    fun showErrorToast()

    /**
     * Shows the toaster while the signature is checked
     */
    fun showToasterMessage()

    fun hideToaster()

    /**
     * Hides loading View; [onBindProducer] is optional
     */
    fun hideLoader(onBindProducer: (() -> Unit)? = null)
}
