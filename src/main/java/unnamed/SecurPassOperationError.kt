package unnamed

/**
 * Error carrying which operation failed and a text description.
 */
data class SecurPassOperationError(
        val operationType: OperationType,
        val description: String) : ErrorBase()
