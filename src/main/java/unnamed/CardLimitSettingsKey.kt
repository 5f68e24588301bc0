package unnamed

/**
 * The limit settings of one card (kept apart from its limits list, under CardSubItemKey).
 */
data class CardLimitSettingsKey(private val cardId: String) : CardCacheKey
