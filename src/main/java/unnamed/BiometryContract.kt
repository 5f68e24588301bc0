package unnamed

import fr.lantabex.pulsar.login.ui.onboarding.biometry.BiometryPresenter

/**
 * The biometry onboarding screen as its presenter drives it.
 */
interface BiometryContract : PresenterHolder<BiometryPresenter> {
    fun showBiometricPrompt(model: PromptBundle)
    fun requestFingerprintPermission()
    fun cancelPrompt()
    fun showErrorDialog(onRetry: () -> Unit, onCancel: () -> Unit)
}
