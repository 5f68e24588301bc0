/*
 * Drives the validation of a SecurPass transaction, by biometrics or by PIN, and publishes each
 * step as a ValidationState on a BehaviorSubject. startValidation and startPinValidation close the
 * previous subject, open a fresh one and return it. biometricSuccess and validatePin read the
 * subject's latest value and go to the repository only when that value is AwaitingValidation. A
 * successful call emits Validated. Failures may emit Finished, delete the transaction's biometric
 * key or reset the cached SecurPass state.
 */
package unnamed

import io.reactivex.rxjava3.subjects.BehaviorSubject
import androidx.biometric.BiometricPrompt
import fr.lantabex.pulsar.securpass.domain.biometric.SecurPassBiometricManager
import fr.lantabex.pulsar.securpass.domain.exceptions.SecurPassBlockedException
import fr.lantabex.pulsar.securpass.domain.exceptions.SecurPassNoTransactionFoundException
import java.security.Signature
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer

class SecurPassValidationViewModel(
    private val validationRepository: SecurPassTransactionRepository,
    private val biometricManager: SecurPassBiometricManager,
    pinValidator: PinValidator,
    private val securPassTransactionTranslator: SecurPassTransactionTranslator,
    private val securPassCleanStateHelper: SecurPassCacheResetter,
    private val biometricSecurPassManager: SecurPassBiometricManager
) : PinValidationUseCase(pinValidator) {

    private var stateSubject = BehaviorSubject.create<ValidationState>()

    /**
     * Returns the repository's cancelTransaction Completable for the given id.
     */
    fun loadTransaction(transactionId: String): Completable {
        return validationRepository.cancelTransaction(transactionId)
    }

    override fun onPinCreationRequired(isLoading: Boolean) {
        // noop
    }

    fun rejectTransaction(transaction: SecurPassTransaction) {
        // A transaction in the FINISHED state is reported as EXPIRED; any other state is reported
        // as DENIED.
        val cancelType = if (transaction.state == RequestStatus.FINISHED) ConfirmationStatus.EXPIRED
        else ConfirmationStatus.DENIED
        // Emits on the current subject without resetting it, so subscribers of the last start call
        // receive Finished.
        stateSubject.onNext(ValidationState.Finished(transaction, cancelType))
    }

    fun startValidation(transaction: SecurPassTransaction): Observable<ValidationState> {
        resetState()
        // Translation runs before any state is emitted.
        securPassTransactionTranslator.translate(transaction)
        startBiometricValidation(transaction)
        return stateSubject
    }

    fun startPinValidation(transaction: SecurPassTransaction): Observable<ValidationState> {
        resetState()
        securPassTransactionTranslator.translate(transaction)
        val isSearchAvailable = isBiometricAvailable(transaction.keyringId)
        // Pending is not AwaitingValidation, so validatePin fails until startBiometricValidation
        // moves the state on.
        stateSubject.onNext(ValidationState.Pending(transaction, isSearchAvailable))
        return stateSubject
    }

    fun startBiometricValidation(transaction: SecurPassTransaction) {
        // Clears the code held by PinValidationUseCase before the state moves to awaiting
        // validation.
        code = null
        stateSubject.onNext(
            ValidationState.AwaitingValidation(
                transaction,
                isBiometricAvailable(transaction.keyringId)
            )
        )
    }

    // Completes the previous subject, if still open, and starts a fresh one.
    private fun resetState() {
        if (!stateSubject.hasComplete()) {
            stateSubject.onComplete()
        }
        // Observables returned by earlier start calls still point to the old, completed subject,
        // so callers must subscribe to the one just returned.
        stateSubject = BehaviorSubject.create()
    }

    fun biometricSuccess(cryptoObject: BiometricPrompt.CryptoObject): Completable {
        // A missing signature throws at once, when the method is called, rather than as an error
        // of the returned Completable.
        val signature = cryptoObject.signature
            ?: throw IllegalStateException("la signature ne devrait pas être nulle")
        // The state captured here is the one passed to the error handler, even if the subject
        // emits again later.
        val current = stateSubject.getValue()
        return validateBiometric(current, signature)
            .doOnError(ValidationErrorHandler(current, this))
    }

    /**
     * Only AwaitingValidation with biometrics available is validated; any other state returns a
     * failed Completable and never reaches the repository.
     */
    private fun validateBiometric(current: ValidationState?, signature: Signature): Completable =
        if (current is ValidationState.AwaitingValidation && current.isBiometricAvailable) {
            // On success, emits Validated for the captured transaction.
            validationRepository.validateWithSignature(current.transaction.id, signature)
                .doOnComplete { emitBiometricSuccess(this, current) }
        } else {
            Completable.error(IllegalStateException("biometricSuccess: le use case doit être réinitialisé"))
        }

    /**
     * True only when the biometric manager is ready and it holds a key for the keyring.
     */
    private fun isBiometricAvailable(keyringId: String) =
        biometricManager.isReady() && biometricManager.hasKey(keyringId)

    override fun validatePin(code: String): Completable {
        val current = stateSubject.getValue()

        return validatePinFlow(current, code)
            .doOnError { throwable ->
                if (throwable is SecurPassBlockedException) {
                    // Only a blocked error resets the cached state; other errors pass through
                    // unchanged.
                    securPassCleanStateHelper.reset()
                }
            }
    }

    private fun validatePinFlow(current: ValidationState?, pin: String): Completable =
        if (current is ValidationState.AwaitingValidation) {
            // Unlike the biometric path, this path does not require biometrics to be available.
            validationRepository.validateWithPin(current.transaction.id, pin)
                .doOnError {
                    // When the transaction is not found, emits Finished with DENIED before the
                    // error reaches the caller.
                    if (it is SecurPassNoTransactionFoundException) {
                        stateSubject.onNext(
                            ValidationState.Finished(
                                current.transaction,
                                ConfirmationStatus.DENIED
                            )
                        )
                    }
                }.doOnComplete { emitPinSuccess(this, current) }
        } else {
            Completable.error(
                IllegalStateException(
                    "validatePin: le use case doit être réinitialisé"
                )
            )
        }

    /**
     * Accepts every code locally, so only the repository decides whether the PIN is correct.
     */
    override fun isPinValid(code: String): Boolean = true

    /**
     * Returns the keyringId of the latest state's transaction. It is null when no state was
     * emitted yet or the state has no transaction.
     */
    fun getTransactionId(): String? =
        stateSubject.getValue()?.let { it.transaction?.keyringId }

    // On a failed biometric validation, drops the key of the current transaction and resets the cached state.
    private class ValidationErrorHandler(
        private val state: ValidationState?,
        private val vm: SecurPassValidationViewModel
    ) : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            // The key is deleted only when the state, its transaction and its keyringId are all
            // present. The reset runs in every case.
            state?.transaction?.let { transaction ->
                transaction.keyringId?.let { vm.biometricSecurPassManager.deleteKey(it) }
            }
            vm.securPassCleanStateHelper.reset()
        }
    }

    companion object {

        /**
         * The cast holds because both helpers are called only from branches where the state was
         * checked to be AwaitingValidation.
         */
        private fun emitBiometricSuccess(vm: SecurPassValidationViewModel, state: ValidationState) {
            vm.stateSubject.onNext(ValidationState.Validated((state as ValidationState.AwaitingValidation).transaction))
        }

        private fun emitPinSuccess(vm: SecurPassValidationViewModel, state: ValidationState) {
            vm.stateSubject.onNext(ValidationState.Validated((state as ValidationState.AwaitingValidation).transaction))
        }
    }
}
