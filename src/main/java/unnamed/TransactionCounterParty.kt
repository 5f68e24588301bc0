/*
 * Counterparty details of a transaction. Every field is optional and defaults to null.
 */
package unnamed

internal data class TransactionCounterParty(
    val counterpartyAccountId: String? = null,
    val counterpartyBank: String? = null,
    val counterpartyIBAN: String? = null,
    val counterpartyBIC: String? = null,
    val counterpartyAddress: String? = null
)
