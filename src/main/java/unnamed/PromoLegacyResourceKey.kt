package unnamed

/**
 * Session state whose equality depends solely on the widget data string.
 */
internal data class PromoLegacyResourceKey(
    private val widgetData: String,
): SessionState
