package unnamed

/**
 * Pairs one OperationType3 filter with a list of operation type strings.
 */
data class AccountsBlueIntradayOperationFilterEntry(
    val operationsType: OperationType3,
    val operationsTypeFilter: List<String>
)
