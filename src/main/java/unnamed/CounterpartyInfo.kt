package unnamed

/** The other party of a transaction: its account, bank and address. */
data class CounterpartyInfo(
    val counterpartyAccountIdentifier: String?,
    val counterpartyBank: String?,
    val counterpartyIBAN: String?,
    val counterpartyBIC: String?,
    val counterpartyAddress: String?,
)
