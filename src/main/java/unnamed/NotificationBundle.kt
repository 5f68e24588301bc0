package unnamed

/**
 * An update of coach notifications sent to the PFM server: the channels to turn on or off (null
 * to leave them), the notifications ([notificationIds], their user event codes) it applies to and
 * their settings.
 */
data class NotificationBundle(
    val channels: List<CoachChannelUpdate>? = null,
    val notificationIds: List<String>,
    val settings: List<EventAlert>
)
