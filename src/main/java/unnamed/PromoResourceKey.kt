package unnamed

/**
 * Data Class containing Promo resource key
 * @property widgetType available widget type expected for current key
 */
data class PromoResourceKey(
    val widgetType: String
) : CacheKey
