/*
 * A cache key for a transaction query, identified by its query string and three relation flags,
 * all of which take part in equals and hashCode. getChildId maps transaction and merchant results
 * to per-item keys. The has...Filter helpers report which filters apply by searching the query
 * text, and in some cases also check a flag.
 */
package unnamed

import fr.lantabex.pulsar.comm.meniga.model.merchant.MerchantMeniga
import fr.lantabex.pulsar.comm.meniga.model.transaction.TransactionMeniga

class TransactionRequestKey(
        private val queryParameters: String,
        private val isCoachRelated: Boolean,
        private val isTagRelated: Boolean,
        private val isFlagRelated: Boolean
) : DefaultCacheKey {

    /**
     * A transaction or merchant with a null id gets an item key of -1, so all id-less children of
     * one type share a key; any other child gives null.
     */
    override fun getChildId(child: Any?): SessionState? {
        return when (child) {
            is TransactionMeniga -> TransactionItemKey(child.id ?: -1)
            is MerchantMeniga -> MerchantItemKey(child.id ?: -1)
            else -> null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionRequestKey) return false

        if (queryParameters != other.queryParameters) return false
        if (isCoachRelated != other.isCoachRelated) return false
        if (isTagRelated != other.isTagRelated) return false
        if (isFlagRelated != other.isFlagRelated) return false

        return true
    }

    override fun hashCode(): Int {
        var result = queryParameters.hashCode()
        result = 31 * result + (if (isCoachRelated) 1 else 0)
        result = 31 * result + (if (isTagRelated) 1 else 0)
        result = 31 * result + (if (isFlagRelated) 1 else 0)
        return result
    }

    override fun toString(): String = "TransactionRequestKey(" +
            "queryParameters=$queryParameters, " +
            "isCoachRelated=$isCoachRelated, " +
            "isTagRelated=$isTagRelated, " +
            "isFlagRelated=$isFlagRelated)"

    /**
     * These are plain substring checks, so any parameter text containing categoryIds or
     * categoryTypes counts, wherever it appears.
     */
    fun hasCategoryFilter() = queryParameters.contains("categoryIds") || queryParameters.contains("categoryTypes")

    fun isCoachRelated() = isCoachRelated

    fun hasFlagStateFilter() = queryParameters.contains("withFlagState") || isFlagRelated

    fun hasTagFilter() = queryParameters.contains("tags") || isTagRelated

}
