/*
 * Drives a PIN validation and enrolment flow. validateState loads the update transaction for the
 * current keyring, validates the PIN against it and stores it. checkPublicKey, enrol and
 * transactionId all read that stored transaction. They therefore need a successful validateState
 * first, or the lateinit access throws.
 */
package unnamed

import fr.lantabex.pulsar.securpass.domain.exceptions.WrongCurrentPinException
import io.reactivex.rxjava3.core.Completable

class SecurPassCredentialController internal constructor(private val enrolmentRepository: KeyStoreWrapper,
                                   private val stateRepository: ScreenContract,
                                   private val securPassCleanStateHelper: SecurPassCacheResetter,
                                   private val validationRepository: SecurPassTransactionRepository) {

    /**
     * Assigned only inside validateState once the transaction is fetched.
     */
    private lateinit var securPassTransaction: SecurPassTransaction


    fun checkPublicKey(publicKey: ByteArray?): Completable {
        return Completable.defer {
            if (publicKey == null) {
                Completable.complete()
            } else {
                // A null result from fingerprint enrolment counts as completed. A null key skips
                // enrolment entirely.
                enrolmentRepository.enrolFingerprint(publicKey, securPassTransaction.id) ?: Completable.complete()
            }
        }
    }

    fun enrol(code: String): Completable {
        return Completable.defer {
            enrolmentRepository.enrolPin(code, securPassTransaction.id)
        }
    }

    fun validateState(code: String): Completable {

        return Completable.defer {
            stateRepository.uiState
                    .flatMap {
                        // A null keyringId fails the chain with NullPointerException.
                        validationRepository.getUpdateTransaction(it.keyringId!!)
                    }
                    .flatMapCompletable {
                        securPassTransaction = it
                        validationRepository.validateWithPin(it.id, code)
                    }
                    .doOnError {
                        if (it is WrongCurrentPinException) {
                            // Cache reset happens only when no attempts remain; the error still
                            // propagates to the subscriber.
                            if (it.remainingAttempts <= 0) {
                                securPassCleanStateHelper.reset()
                            }
                        }
                    }
        }
    }

    /**
     * Returns the stored transaction's keyringId, not its id.
     */
    val transactionId get() = securPassTransaction.keyringId

}
