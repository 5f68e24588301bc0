package unnamed

/**
 * One row of a transaction's details: what the value is (labelId) and the value.
 */
data class TransactionLabel(val labelId: Message, val value: Message)
