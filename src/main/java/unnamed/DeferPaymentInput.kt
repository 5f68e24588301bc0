/*
 * Holds the accounts, amount, consent flag and merchant exclusions for deferring a payment.
 */
package unnamed

data class DeferPaymentInput(
    val eligibleAccounts: List<Account>,
    val fundableAmount: Double,
    val allowedByUser: Boolean,
    val excludedMerchants: List<String>
)
