package unnamed

/**
 * A balance request cache key for a period.
 */
data class BalanceKey(val periodFrom: String, val periodTo: String) : CacheKey
