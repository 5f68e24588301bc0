package unnamed

/**
 * The operation types the intraday operations can be filtered by.
 */
data class FilterCode(val operationTypes: List<OperationType3>)

/**
 * One operation type, by its code, with its label.
 */
data class OperationType3(val code: String, val label: String)
