/*
 * Pairs a transaction with the label and PFM id of its account.
 */
package unnamed

data class AccountTransactionInfo(
    val transaction: Transaction2,
    val accountLabel: String,
    val accountPfmId: String
)
