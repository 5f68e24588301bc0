package unnamed

/**
 * Recursive: each entry may hold child entries of the same type.
 */
data class CoachNotifications(
    val id: String,
    val subscriptions: List<CoachNotificationItem>,
    val childrenCoachNotifications: List<CoachNotifications>,
    val settings: List<EventAlert>
)
