/*
 * Enum of URL parameter keys; getText returns each constant's stored key string unchanged.
 */
package unnamed

enum class UrlKey(
    private val paramKey: String
) : TextProvider {
    ALERT_NOTIFICATION_URL_KEY("urlKeys/alertNotificationUrlKey"),
    CARD_MINI_VISUAL("urlKeys/cardMiniVisualUrlKey"),
    FAQ_URL("urlKeys/frequentlyAskedQuestionsUrlKey");

    override fun getText(): String = paramKey
}
