package unnamed

/**
 * The biometry onboarding screen as its presenter drives it.
 */
interface BiometryView : PresenterHolder<ListView4> {
    fun showBiometricPrompt(model: PromptBundle)
    fun requestFingerprintPermission()
    fun cancelPrompt()
    fun showErrorDialog(onRetry: () -> Unit, onCancel: () -> Unit)
}
