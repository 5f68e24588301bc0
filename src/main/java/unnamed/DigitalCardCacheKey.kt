package unnamed

/**
 * One digital card, child of MobPayCacheScope.DIGITAL_CARDS.
 */
data class DigitalCardCacheKey(private val digitalCardId: String) : ScopedCacheKey
