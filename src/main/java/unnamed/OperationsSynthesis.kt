package unnamed

/**
 * The counts shown on the operation trays home: orders awaiting the user's decision, all pending
 * orders, and whether the history is offered.
 */
data class OperationsSynthesis(
    val ordersToValidateCount: Int,
    val pendingOrdersCount: Int,
    val historyAvailable: Boolean,
)
