/*
 * Cache key compared by value over both nullable ids, which default to null.
 */
package unnamed

data class TransactionsResourceKey(
    val contractId: String? = null,
    val recoveryKey: String? = null
) : DefaultCacheKey
