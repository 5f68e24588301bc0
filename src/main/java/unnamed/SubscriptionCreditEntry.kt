package unnamed

/**
 * A row of the subscription credits list: a section header or a credit entry.
 */
sealed class SubscriptionCreditEntry
