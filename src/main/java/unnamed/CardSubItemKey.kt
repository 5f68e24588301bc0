/*
 * Derives a child cache key for one card, scoping limit children by the card id and keying
 * anything else by its string form.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.card.thresholds.LimitBapi

data class CardSubItemKey(
    private val cardId: String
) : CardCacheKey {

    override fun getChildId(child: Any?): SessionState {
        return if (child is LimitBapi) {
            // Example: card "C1" and a limit named "DAILY" give the key "C1_DAILY".
            CardItemKey("${cardId}_${child.name}")
        } else {
            CardItemKey(child.toString())
        }
    }
}
