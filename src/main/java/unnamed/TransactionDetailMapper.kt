package unnamed

import fr.lantabex.pulsar.securpass.ui.validation.outband.translation.uidata.IcgAuthenticationTransaction

/**
 * What the transaction shows once its operation ended in the given state.
 */
object TransactionDetailMapper {
    fun map(transaction: IcgAuthenticationTransaction, iCGOperationState: ConfirmationStatus): TransactionDetail =
        when (iCGOperationState) {
            ConfirmationStatus.CONFIRMED -> transaction.getValidationSuccess()
            ConfirmationStatus.EXPIRED -> transaction.getExpired()
            ConfirmationStatus.DENIED -> transaction.getTransactionDenied()
        }
}
