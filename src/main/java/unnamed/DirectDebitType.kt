package unnamed

/**
 * The direct debit lists: the history and the rejected ones.
 */
enum class DirectDebitType {
    HISTORY,
    REJECTED
}
