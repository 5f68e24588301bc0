/*
 * A URL key enum whose text is the parameter path it was built with.
 */
package unnamed

enum class UrlKey2(private val paramKey: String) : TextProvider {
    ALERT_NOTIFICATION_URL_KEY("urlKeys/alertNotificationUrlKey");

    override fun getText(): String = paramKey
}
