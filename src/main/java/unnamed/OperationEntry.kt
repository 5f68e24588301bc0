package unnamed

/**
 * An intraday operation row: the account's label and number, and the operation's amount in its currency.
 */
data class OperationEntry(
    val label: String,
    val count: String,
    val value: Double,
    val currency: String
) : ValueObject
