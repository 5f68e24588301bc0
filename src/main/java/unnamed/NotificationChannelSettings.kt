/*
 * Settings for one notification channel. isActive is the only mutable field, and as a constructor
 * property it takes part in equals and hashCode.
 */
package unnamed

data class NotificationChannelSettings(
    val notificationCode: List<String>,
    val detail: NotificationChannel2,
    val overriddenTitle: Message? = null,
    val subTitle: Message? = null,
    var isActive: Boolean = false,
    val isEditable: Boolean = false
) {
    override fun toString(): String =
        "NotificationChannel(notificationCode=$notificationCode, detail=$detail, overriddenTitle=$overriddenTitle, subTitle=$subTitle, isActive=$isActive, isEditable=$isEditable)"
}
