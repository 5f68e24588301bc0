package unnamed

/**
 * Composite cache key for card fraud alerts.
 *
 * Implements [ResourceKey] by combining both card ID and status type into a
 * single cache identifier.
 */
class CardFraudAlertsResourceKey(
    private val cardId: String? = null,
    private val statusType: String? = null,
) : SessionState {

    /**
     * Computes composite hash code from string identifiers.
     */
    override fun hashCode(): Int {
        // A null part hashes as 0, so two keys with both parts null hash alike. This must use the
        // same fields as equals to keep cache lookups consistent.
        var result = cardId?.hashCode() ?: 0
        result = 31 * result + (statusType?.hashCode() ?: 0)
        return result
    }

    /**
     * Composite equality check based on both card ID and status type.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardFraudAlertsResourceKey) return false

        // Kotlin != compares by value and treats two nulls as equal.
        if (cardId != other.cardId) return false
        if (statusType != other.statusType) return false

        return true
    }

    override fun toString(): String = "CardFraudAlertsResourceKey(cardId=$cardId, statusType=$statusType)"
}
