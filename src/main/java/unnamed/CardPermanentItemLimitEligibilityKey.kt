/*
 * Cache key whose equality and hash come only from the private id.
 */
package unnamed

internal data class CardPermanentItemLimitEligibilityKey(private val id: String) : CardCacheKey
