package unnamed

import io.reactivex.rxjava3.subjects.BehaviorSubject
import fr.lantabex.pulsar.securpass.domain.biometric.SecurPassBiometricManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Completable

/**
 * State lives in a replaceable subject that starts at VerifyPin. onKeySent and onKeyError always
 * push to whichever subject is current.
 */
internal class BiometricActivationPresenter(
    pinValidator: PinValidator,
    private val biometricSecurpassManager: SecurPassBiometricManager,
    private val updateSecurPassCredentialController: SecurPassCredentialController
) : PinValidationUseCase(pinValidator) {

    /**
     * Send the public key
     *
     * @param publicKey the public key
     *
     * @return a [Completable] that moves the state to [KeyringResult.KeyringLoading]
     * once it completes.
     */
    fun sendPublicKey(publicKey: ByteArray?): Completable =
        updateSecurPassCredentialController.checkPublicKey(
            publicKey = publicKey
        ).doOnComplete {
            onKeySent()
        }

    /**
     * State of the biometric activation
     */
    private var stateSubject: BehaviorSubject<KeyringResult> =
        BehaviorSubject.createDefault(
            KeyringResult.KeyringError
        )

    /**
     * Update the Biometric state
     *
     * @param updateBiometricState the new state
     *
     * @return an error if biometric is not available, otherwise the new state stream
     */
    fun updateBiometricState(
        updateBiometricState: KeyringResult
    ): Observable<KeyringResult> {
        // Without a ready biometric manager, the existing subject and its state stay untouched.
        if (biometricSecurpassManager.isReady()) {
            code = null
            if (!stateSubject.hasValue()) {
                stateSubject.onComplete()
            }
            // The old subject is swapped out, so its subscribers miss later Success or
            // KeyringLoaded states.
            stateSubject = BehaviorSubject.createDefault(updateBiometricState)
            return stateSubject
        }
        return Observable.error(
            IllegalStateException("Biometric is not available")
        )
    }

    /**
     * Every code passes the local check and is handed unchanged to validateState.
     */
    override fun isPinValid(code: String): Boolean =
        true

    override fun validatePin(code: String): Completable =
        updateSecurPassCredentialController.validateState(
            code = code
        ).doOnComplete {
            onKeyError()
        }

    private fun onKeySent() {
        stateSubject.onNext(
            KeyringResult.KeyringLoading
        )
    }

    /**
     * securPassId is read when the error is handled, not when the presenter is created.
     */
    private fun onKeyError() {
        stateSubject.onNext(
            KeyringResult.KeyringLoaded(
                updateSecurPassCredentialController.transactionId
            )
        )
    }

    override fun onPinCreationRequired(enabled: Boolean) {
        // do nothing
    }

}
