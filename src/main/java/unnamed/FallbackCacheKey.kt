package unnamed

/**
 * A child of a mobile payment scope that is neither an eligibility nor a digital card, keyed by its text.
 */
data class FallbackCacheKey(private val value: String) : ScopedCacheKey
