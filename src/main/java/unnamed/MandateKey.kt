package unnamed

/**
 * Where a mandate is cached; keys with the same mandate id are equal.
 */
data class MandateKey(val mandateId: String) : CacheKey
