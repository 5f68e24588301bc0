package unnamed

/**
 * Card item cachekey
 */
data class CardItemLimitEligibilityKey internal constructor(
    private val id: String,
) : CardCacheKey
