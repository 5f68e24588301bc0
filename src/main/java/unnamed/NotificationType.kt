/*
 * The title of its only constant is the key string passed to that constant.
 */
package unnamed

enum class NotificationType(private val paramKey: String?) : Titled {
    NOTIFICATION_RAVE("NotificationMessage/NotificationCenter")
    ;

    override val title: String?
        get() = paramKey
}
