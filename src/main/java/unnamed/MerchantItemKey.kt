package unnamed

/**
 * Cache key of one merchant of a cached transaction query. Data-class equality: two keys with the
 * same id are equal.
 */
data class MerchantItemKey(val id: Int) : SessionState
