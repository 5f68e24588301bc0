package unnamed

/**
 * A transaction of a list with the label of the account or card it belongs to (the account label,
 * or "•••• 1234" for a card), as the rows show it.
 */
data class TransactionWrapper(
    val transaction: Transaction2,
    val productName: String,
)
