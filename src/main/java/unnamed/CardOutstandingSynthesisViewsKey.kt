/*
 * A cache key whose equality and hash depend only on accountId, so any two instances with the same
 * id match one cache entry.
 */
package unnamed

class CardOutstandingSynthesisViewsKey(private val accountId: String) : CacheKey {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CardOutstandingSynthesisViewsKey && this.accountId == other.accountId
    }

    override fun hashCode(): Int = accountId.hashCode()

    override fun toString(): String = "CardOustandingSynthesisViewsKey(accountId=$accountId)"
}
