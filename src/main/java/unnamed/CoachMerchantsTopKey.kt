/*
 * Cache key whose equality and hash come from both period strings.
 */
package unnamed

data class CoachMerchantsTopKey(
    private val periodFrom: String,
    private val periodTo: String
) : CacheKey
