package unnamed

/**
 * Error carrying which operation failed and a text description.
 */
data class SecurPassOperationError(
        val operationType: CCMIDSDKOperationType,
        val description: String) : ErrorBase()
