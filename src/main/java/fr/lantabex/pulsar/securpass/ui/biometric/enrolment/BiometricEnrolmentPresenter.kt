/*
 * Steers biometric enrolment for the fragment. showMessage starts enrollment for a keyring and
 * shows the prompt request, if any. showContent reads the manager's state asynchronously and sends
 * it to handleBiometricManagerState. EnrollmentSuccess submits the public key through the
 * enrolment use case, while most other states reset everything and emit success. The keyringId
 * field links showMessage to removeKeyring, so a key can only be deleted after showMessage has
 * run.
 */
package fr.lantabex.pulsar.securpass.ui.biometric.enrolment

import fr.lantabex.pulsar.securpass.domain.biometric.BiometricState
import fr.lantabex.pulsar.securpass.domain.biometric.SecurPassBiometricManager
import unnamed.*

internal class BiometricEnrolmentPresenter(
    scheduler: SchedulerProvider,
    private val biometricManager: SecurPassBiometricManager,
    private val securPassEnrolmentUseCase: SecurPassEnrolmentPresenter,
    private val tagManager: AnalyticsTagger
) : BasePresenter<BiometricEnrolmentView>(scheduler), BiometricEnrolmentPresenterContract {

    // Null until showMessage runs; while null, removeKeyring deletes nothing.
    private var keyringId: String? = null

    override fun showMessage(keyringId: String) {
        this.keyringId = keyringId
        // Because of also, the click is tagged even when startEnrollment returns null; the prompt
        // is shown only for a non-null request.
        biometricManager.startEnrollment(keyringId)
            .also {
                tagManager.tagEvent("securpass_application_Clickevent_activationbiometrie_activer")
                it?.let {
                    view.showBiometricPrompt(it)
                }
            }
    }

    override fun showContent() {
        biometricManager.getState()
            .execute(::handleBiometricManagerState)
    }

    override fun hideLoading() {
        securPassEnrolmentUseCase.emitSuccess()
    }

    private fun removeKeyring() {
        keyringId?.let { biometricManager.deleteKey(it) }
    }

    // Subscriptions are cleared first, then the stored key is deleted, the prompt is cancelled and
    // success is emitted.
    private fun resetAll() {
        clearSubscriptions()
        removeKeyring()
        view.cancelAuthentication()
        securPassEnrolmentUseCase.emitSuccess()
    }

    // Disabled and Failed leave the screen unchanged; every other state except EnrollmentSuccess
    // triggers resetAll.
    private fun handleBiometricManagerState(biometricState: BiometricState) {
        if (biometricState is BiometricState.EnrollmentSuccess) {
            enrolWithKey(biometricState.publicKey)
        } else if (biometricState != BiometricState.Disabled && biometricState != BiometricState.Failed) {
            resetAll()
        }
    }

    // The prompt is cancelled and the fragment's showErrorMessage toast is shown. Both outcomes of
    // the enrolment call dismiss that toast, and a failure also tags the error and shows the
    // generic error. A null key is passed on as it is.
    private fun enrolWithKey(publicKey: ByteArray?) {
        view.cancelAuthentication()
        view.showErrorMessage()
        subscribe(
            securPassEnrolmentUseCase.enrolWithPublicKey(publicKey),
            onComplete = {
                view.hideLoading()
            },
            onError = {
                tagManager.tagError("securpass_application_Pageload_autre_erreur", ServiceErrorType.fromThrowable(it))
                view.hideLoading()
                view.showGenericError()
            }
        )
    }

    // The page-load event is tagged on every start, with biometry as the authentication type.
    override fun start() {
        super.start()
        tagManager.tagEvent(
            "securpass_application_Pageload_activationbiometrie",
            tagAuthenticationType = TagAuthenticationType.BIOMETRY
        )
    }
}
