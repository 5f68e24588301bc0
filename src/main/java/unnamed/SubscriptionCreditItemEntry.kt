package unnamed

/**
 * Subscription credit entry with integer label, detail and picto plus navigation key.
 */
data class SubscriptionCreditItemEntry internal constructor(
    val label: Int,
    val detail: Int,
    val picto: Int,
    val navigationKey: NavigationKey,
) : SubscriptionCreditEntry()
