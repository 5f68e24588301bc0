/*
 * Pairs a category with its amount and a flag telling whether it has transactions.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

data class CategorySeriesData(
    val category: Category,
    val amount: Amount,
    val hasTransaction: Boolean
)
