package unnamed

/**
 * One limit of a card: its transaction kind, the amount allowed over the period, and the amount
 * used so far.
 */
data class LimitEntity(
    val transactionKind: TransactionKind,
    val amount: LimitValues?,
    val period: Int,
    val periodData: Int,
    val usage: LimitValues?
)
