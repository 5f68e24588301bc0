package unnamed

/**
 * Cache key of a merchant, by its id (-1 when the transaction names none).
 */
data class MerchantKey(val merchantId: Int) : SessionState
