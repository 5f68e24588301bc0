package unnamed

/**
 * One channel (a [NotificationChannel2] code) of a coach notification, as the server holds it.
 */
data class NotificationSubscription(
    val channelCode: String,
    val isSubscribed: Boolean,
    val isEditable: Boolean
)
