package unnamed

/**
 * Cache entry of one loan's synthesis view, keyed by its core id.
 */
data class LoanViewId(val id: String) : SessionState
