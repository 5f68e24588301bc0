package unnamed

/**
 * One account-balance alert: the accounts it watches, whether it fires over or below the
 * threshold, and the threshold amount.
 */
data class AccountAmountSettings(
    var accountIds: List<Int> = emptyList(),
    val thresholdType: ThresholdType? = null,
    val amount: Int? = null
)
