package unnamed

/**
 * The operation types the intraday operations can be filtered by.
 */
data class FilterCode(val operationTypes: List<IntradayOperationType>)

/**
 * One operation type, by its code, with its label.
 */
data class IntradayOperationType(val code: String, val label: String)
