/*
 * Runs biometric activation in two stages. start asks the use case for a keyring result, and
 * handleActivationEvent routes it. An error opens the PIN screen, a loaded keyring stores its id
 * and starts enrolment through the biometric prompt, and loading swaps in the change-process
 * fragment. After the permission is granted, onRefresh reads the biometric manager state: on
 * success the public key is sent, and on cancel, lockout or error the enrolled key is deleted.
 * biometricAlias is the state the two stages share, letting any later failure remove the key
 * created for that keyring.
 */
package fr.lantabex.pulsar.securpass.ui.biometric.activatebiometric

import fr.lantabex.pulsar.securpass.domain.biometric.BiometricState
import fr.lantabex.pulsar.securpass.domain.biometric.SecurPassBiometricManager

import unnamed.BasePresenter
import unnamed.BiometricActivationPresenter
import unnamed.ContractView2
import unnamed.KeyringResult
import unnamed.KeyringResult.KeyringError
import unnamed.KeyringResult.KeyringLoaded
import unnamed.KeyringResult.KeyringLoading
import unnamed.ActivateBiometricPresenterContract
import unnamed.SchedulerProvider
import unnamed.ServiceErrorType
import unnamed.AnalyticsTagger
import unnamed.tagError

internal class ActivateBiometricPresenter(
        scheduler: SchedulerProvider,
        private val useCase: BiometricActivationPresenter,
        private val biometricManager: SecurPassBiometricManager,
        val tagManager: AnalyticsTagger
) : BasePresenter<ContractView2>(scheduler), ActivateBiometricPresenterContract {

    /**
     * Holds the keyring id from the last loaded keyring, so removeKey can delete the enrolled key
     * after a failure.
     */
    private var biometricAlias: String? = null

    /**
     * Does nothing until a keyring has loaded, since there is no alias to delete before that.
     */
    private fun removeKey() {
        biometricAlias?.let {
            biometricManager.deleteKey(it)
        }
    }

    /**
     * Any state not matched here is ignored and leaves the view unchanged.
     */
    private fun handleBiometricManagerState(state: BiometricState) {
        when {
            state == BiometricState.Cancelled -> {
                removeKey()
                view.refresh()
            }

            state == BiometricState.Lockout || state is BiometricState.Error -> {
                removeKey()
                tagManager.tagError("securpass_application_Pageload_autre_erreur", ServiceErrorType.TECHNICAL_ERROR)
                view.displayGenericError()
            }

            state is BiometricState.EnrollmentSuccess -> {
                signData(state.publicKey)
            }
        }
    }

    /**
     * The key is sent even when null. On failure the key is deleted so no partly activated key
     * remains, and the toaster is dismissed on both outcomes.
     */
    private fun signData(publicKey: ByteArray?) {
        view.showLoader()
        useCase.sendPublicKey(publicKey)
                .execute(
                        onComplete = {
                            view.hideModal()
                        },
                        onError = { threable ->
                            removeKey()
                            // Handle error
                            view.hideModal()
                            tagManager.tagError("securpass_application_Pageload_autre_erreur", ServiceErrorType.TECHNICAL_ERROR)
                            view.displayGenericError(threable)
                        }
                )
    }

    /**
     * A null enrolment model shows no prompt and leaves the screen as it is.
     */
    private fun handleActivationEvent(e: KeyringResult) {
        when (e) {
            is KeyringError -> view.showSuccess()
            is KeyringLoaded -> {
                biometricAlias = e.keyringId
                val model = biometricManager.startEnrollment(e.keyringId)
                model?.also {
                    view.showModal(it)
                }
            }
            is KeyringLoading -> view.hideLoader()
        }
    }

    /**
     * Starts the flow as soon as the presenter starts, passing KeyringError to the use case as the
     * initial state.
     */
    override fun start() {
        super.start()
        useCase.updateBiometricState(KeyringError)
                .execute(
                        ::handleActivationEvent,
                        onError = {
                            tagManager.tagError("securpass_application_Pageload_autre_erreur", ServiceErrorType.TECHNICAL_ERROR)
                            view.displayGenericError(it)
                        }
                )
    }

    /**
     * Called by the activity after the permission is granted; the state read here chooses between
     * sending the key and cleaning up.
     */
    override fun onRefresh() {
        biometricManager.getState().execute(::handleBiometricManagerState)
    }
}
