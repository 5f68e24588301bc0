/*
 * Drives biometric validation by starting recognition for a keyring, reacting to states from
 * SecurPassBiometricManager, and passing a recognised CryptoObject to the validation use case.
 * showBiometricForKeyring gets a prompt request from the manager and hands it to view.showError.
 * cancelPrompt subscribes to getState() and sends each state through handleBiometricManagerState.
 * A RecognitionSuccess leads to authenticateWithCrypto, which shows a toaster while
 * biometricSuccess runs and hides it on either outcome. Failures are tagged as technical errors
 * before a generic error is shown.
 */
package fr.lantabex.pulsar.securpass.ui.validation.biometric

import androidx.biometric.BiometricPrompt
import fr.lantabex.pulsar.securpass.domain.biometric.BiometricState
import fr.lantabex.pulsar.securpass.domain.biometric.SecurPassBiometricManager
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.BiometricPromptCallback
import unnamed.LoaderView
import unnamed.SchedulerProvider
import unnamed.SecurPassValidationViewModel
import unnamed.ServiceErrorType
import unnamed.TagAuthenticationType
import unnamed.tagError
import unnamed.tagEvent

abstract class BiometricValidationPresenter<V : LoaderView<*>> constructor(
        schedulerProvider: SchedulerProvider,
        private val tagManager: AnalyticsTagger,
        private val biometricManager: SecurPassBiometricManager,
        val validationUseCase: SecurPassValidationViewModel
) : BasePresenter<V>(schedulerProvider),
        BiometricPromptCallback<V> {

    /**
     * The two branches mirror the activity's onClose. With no prompt held, it starts one for the
     * use case's transaction id, and does nothing if that id is null. With a prompt held, it asks
     * the view to cancel it.
     */
    override fun setBiometricPrompt(biometricPrompt: BiometricPrompt?) {
        if (biometricPrompt == null)
            validationUseCase.getTransactionId()?.let { showBiometricForKeyring(it) }
        else
            view.cancelBiometricPrompt()
    }

    /**
     * Cancelled, Lockout and Error all cancel the view's prompt before reacting, so no stale
     * prompt stays attached. States not listed fall into the empty else and are ignored.
     */
    private fun handleBiometricManagerState(biometricState: BiometricState) {
        when (biometricState) {
            BiometricState.Cancelled -> {
                view.cancelBiometricPrompt()
                // Cancellation goes to the view's loader. In the transaction activity, showLoader
                // is empty.
                view.showLoader()
            }
            is BiometricState.RecognitionSuccess -> {
                // The prompt is left in place here. Validation errors cancel it later in
                // authenticateWithCrypto.
                authenticateWithCrypto(biometricState.cryptoObject)
            }
            BiometricState.Lockout -> {
                view.cancelBiometricPrompt()
                view.showErrorToast()
            }
            is BiometricState.Error -> {
                view.cancelBiometricPrompt()
                tagManager.tagError(
                    "securpass_application_Pageload_autre_erreur",
                    ServiceErrorType.TECHNICAL_ERROR
                )
                view.displayGenericError()
            }
            else -> {}
        }
    }

    protected fun showBiometricForKeyring(keyringId: String) {
        // A null request from startRecognition skips both the analytics event and the prompt.
        biometricManager.startRecognition(keyringId)?.apply {
            tagManager.tagEvent(
                    "securpass_application_Pageload_saisiesecurpass",
                    tagAuthenticationType = TagAuthenticationType.BIOMETRY
            )
            view.showError(this)
        }
    }

    override fun cancelPrompt() {
        // Each emitted state is handled in turn. A failure of the stream itself is tagged and
        // passed with its throwable to displayGenericError.
        biometricManager
                .getState()
                .execute(
                        onNext = ::handleBiometricManagerState,
                        onError = {
                            tagManager.tagError(
                                    "securpass_application_Pageload_autre_erreur",
                                    ServiceErrorType.TECHNICAL_ERROR
                            )
                            view.displayGenericError(it)
                        }
                )
    }

    protected fun requestFingerprintIfEnabled() {
        // The permission request is made only when the manager reports ready. Subclasses can
        // change that test by overriding isBiometricAvailable.
        if (isBiometricAvailable()) {
            view.requestFingerprintPermission()
        }
    }

    open fun isBiometricAvailable() = biometricManager.isReady()

    /**
     * Hook run after a successful biometricSuccess and before the toaster is hidden. It does
     * nothing unless a subclass overrides it.
     */
    protected open fun onCryptoAuthenticated() {}

    protected fun authenticateWithCrypto(cryptoObject: BiometricPrompt.CryptoObject) {
        // The toaster is shown before the asynchronous call starts. Both the completion branch and
        // the error branch hide it.
        view.showToasterMessage()
        validationUseCase
                .biometricSuccess(cryptoObject)
                .execute(
                        onComplete = {
                            onCryptoAuthenticated()
                            view.hideToaster()
                        },
                        onError = {
                            tagManager.tagError(
                                    "securpass_application_Pageload_autre_erreur",
                                    ServiceErrorType.TECHNICAL_ERROR
                            )
                            view.hideToaster()
                            view.cancelBiometricPrompt()
                            view.displayGenericError(it)
                        }
                )
    }
}
