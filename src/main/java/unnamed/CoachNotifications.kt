package unnamed

/**
 * Recursive: each entry may hold child entries of the same type.
 */
data class CoachNotifications(
    val id: String,
    val subscriptions: List<NotificationSubscription>,
    val childrenCoachNotifications: List<CoachNotifications>,
    val settings: List<EventAlert>
)

/**
 * The notification filed under [code], looked for among [notifications] and their children.
 */
fun findCoachNotification(code: String, notifications: List<CoachNotifications>): CoachNotifications? =
    notifications.firstOrNull { it.id == code }
        ?: notifications.firstNotNullOfOrNull { findCoachNotification(code, it.childrenCoachNotifications) }
