package unnamed

/**
 * The notified request is not found: the subscription management home opens instead.
 */
object NavigateToSubscriptionManagement : DownloadEvent
