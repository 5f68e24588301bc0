package unnamed

/**
 * Where the validation of a SecurPass transaction stands: shown and waiting (Pending), waiting for
 * the PIN or the biometry (AwaitingValidation), validated, or finished without validation.
 */
sealed class ValidationState(val transaction: SecurPassTransaction) {

    class Pending(transaction: SecurPassTransaction, val isBiometricAvailable: Boolean) : ValidationState(transaction)

    class AwaitingValidation(transaction: SecurPassTransaction, val isBiometricAvailable: Boolean) : ValidationState(transaction)

    class Validated(transaction: SecurPassTransaction) : ValidationState(transaction)

    class Finished(transaction: SecurPassTransaction, val status: ConfirmationStatus) : ValidationState(transaction)
}
