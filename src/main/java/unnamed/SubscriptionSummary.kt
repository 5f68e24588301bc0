/*
 * Groups merchants with a total amount, defaulting to no merchant list and zero.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

data class SubscriptionSummary(
    val merchants: List<MerchantTop>? = null,
    val totalAmount: Amount = Amount(0.0)) {

    override fun toString(): String {
        return "Subscriptions(merchants=$merchants, totalAmount=$totalAmount)"
    }

    /**
     * Matches on the id's string form, so id 42 matches "42"; returns the first match, or null
     * when the list is null or nothing matches.
     */
    fun findMerchantById(id: String): MerchantTop? {
        return merchants?.firstOrNull { it.id.toString() == id }
    }
}
