package unnamed

/**
 * The SDK cancelled the operation before it ended.
 */
data class SecurPassOperationCancelled(val operationType: CCMIDSDKOperationType) : ErrorBase()
