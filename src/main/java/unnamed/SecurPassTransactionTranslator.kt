package unnamed

import fr.lantabex.pulsar.securpass.ui.validation.outband.translation.uidata.IcgAuthenticationTransaction

/**
 * Reads the ICG operation a SecurPass transaction describes (its description JSON) and keeps the
 * last one read for the screens of the validation flow (tags, header, transaction details).
 */
class SecurPassTransactionTranslator {

    private var transaction: IcgAuthenticationTransaction? = null

    /** Null when the transaction has no description or an unknown one. */
    fun translate(securPassTransaction: SecurPassTransaction): IcgAuthenticationTransaction? =
        securPassTransaction.descriptionJson?.let(IcgAuthenticationTransaction::importFromJson).also { transaction = it }

    fun getTransaction(): IcgAuthenticationTransaction? = transaction

    /** The functional type of the operation ("3DS", "OPS", "GENE", ...). */
    fun getAuthenticationType(): String? = transaction?.functionalType

    fun getTransactionUiModel(configuration: AppConfiguration): TransactionDetail? = transaction?.getContext(configuration)
}
