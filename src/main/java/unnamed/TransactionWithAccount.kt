package unnamed

/**
 * A transaction with the label and pfm id of the account (or card's account) it belongs to; both
 * empty when no account matches.
 */
data class TransactionWithAccount(
    val transaction: Transaction2,
    val accountLabel: String,
    val accountId: String,
)
