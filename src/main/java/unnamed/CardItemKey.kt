/*
 * A card cache key whose equality and hash rest only on its id, so two keys built from equal ids
 * match the same entry.
 */
package unnamed

class CardItemKey(private val id: String) : CardCacheKey {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardItemKey) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "CardItemKey(id=$id)"
    }
}
