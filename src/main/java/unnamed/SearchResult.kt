/*
 * Holds a search's transaction count and total amount; the secondary constructor builds it from
 * MetaMeniga, leaving a null amount null.
 */
package unnamed

import fr.lantabex.pulsar.comm.meniga.model.MetaMeniga
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

/**
 * Return the search result (number of transaction & amount)
 */
data class SearchResult(val totalCount: Int, val totalAmount: Amount?) {
    constructor(meta: MetaMeniga) : this(
        totalCount = meta.totalCount.orZero(),
        totalAmount = with(meta.totalAmount) { this?.let { Amount(it.toDouble()) } }
    )
}
