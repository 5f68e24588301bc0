package unnamed

/**
 * Where the validation of a SecurPass transaction stands: shown and waiting (Pending), waiting for
 * the PIN or the biometry (AwaitingValidation), validated, or finished without validation.
 */
sealed class ValidationState {
    abstract val transaction: SecurPassTransaction

    data class Pending(override val transaction: SecurPassTransaction, val isBiometricAvailable: Boolean) : ValidationState()

    data class AwaitingValidation(override val transaction: SecurPassTransaction, val isBiometricAvailable: Boolean) : ValidationState()

    data class Validated(override val transaction: SecurPassTransaction) : ValidationState()

    data class Finished(override val transaction: SecurPassTransaction, val status: ConfirmationStatus) : ValidationState()
}
