package unnamed

/**
 * Equality and hashing compare the name, id and colour together.
 */
data class TransactionCategory(val name: Message, val id: Int, val color: SealedBase3)
