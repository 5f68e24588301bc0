package unnamed

/**
 * What the payment optimisation offer is checked against: the eligible accounts, the merchants
 * (creditor ids) it covers and whether the user allows it.
 */
data class OptimizePaymentInput(
    val eligibleAccounts: List<Account>,
    val allowedTelecomMerchants: List<String>,
    val allowedEnergyMerchants: List<String>,
    val allowedByUser: Boolean
)
