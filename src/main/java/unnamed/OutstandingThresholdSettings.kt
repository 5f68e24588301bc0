package unnamed

/**
 * The outstanding-amount alert being edited: its threshold (0 = none) and how often it is sent.
 */
data class OutstandingThresholdSettings(
    val threshold: Int = 0,
    val frequency: OutstandingNotificationRecurrence = OutstandingNotificationRecurrence.ONCE
)
