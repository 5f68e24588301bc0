/*
 * Session state carrying the account id of a transfer limits debtor list.
 */
package unnamed

data class TransferLimitsDebtorList(
        private val accountId: String
) : SessionState
