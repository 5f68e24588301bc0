/*
 * Holds a total amount and per-category series, either of which may be null.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

data class TransactionSeries(
    val totalAmount: Amount?,
    val categorySeries: List<TransactionCategory3>?
)
