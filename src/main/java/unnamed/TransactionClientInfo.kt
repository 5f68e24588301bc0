package unnamed

/** The client account a transaction names in its parsed data. */
data class TransactionClientInfo(
    val clientLabel: String?,
    val clientAccount: String?,
    val clientIBAN: String?,
    val clientBIC: String?,
)
