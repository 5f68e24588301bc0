package unnamed

/**
 * The blocking settings of one card.
 */
data class CardBlockingSettingKey(private val cardId: String) : CardCacheKey
