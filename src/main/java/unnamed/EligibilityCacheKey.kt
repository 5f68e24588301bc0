package unnamed

/**
 * Mobile payment eligibility of one card, child of MobPayCacheScope.ELIGIBILITY.
 */
data class EligibilityCacheKey(private val cardId: String) : ScopedCacheKey
