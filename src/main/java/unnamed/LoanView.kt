/*
 * Session-state entry holding a private coreId; data class equality still compares it.
 */
package unnamed

data class LoanView(
    private val coreId: String
) : SessionState
