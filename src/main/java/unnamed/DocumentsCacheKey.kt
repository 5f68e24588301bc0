package unnamed

/**
 * The cache key of the documents of one signature-folder acknowledgement.
 */
data class DocumentsCacheKey(val acknowledgementId: String) : SessionState
