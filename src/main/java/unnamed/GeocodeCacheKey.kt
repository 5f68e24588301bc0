package unnamed

/**
 * Cache key of an address's geocoded location.
 */
data class GeocodeCacheKey(val address: String) : SessionState
