package unnamed

/**
 * Pairs one IntradayOperationType filter with a list of operation type strings.
 */
data class AccountsBlueIntradayOperationFilterEntry(
    val operationsType: IntradayOperationType,
    val operationsTypeFilter: List<String>
)
