/*
 * Wraps a channel's code and active flag in one coach update, bundled with the given alerts.
 */
package unnamed

fun NotificationChannelSettings.createSettingsSection(settings: List<EventAlert>): NotificationBundle {
    val covers = listOf(CoachChannelUpdate(this.detail.code, isActive))
    return NotificationBundle(covers, notificationCode, settings)
}
