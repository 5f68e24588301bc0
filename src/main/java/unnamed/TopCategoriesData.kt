/*
 * Total amount together with its per-category series data.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

data class TopCategoriesData
constructor(val totalAmount: Amount, val categories: List<CategorySeriesData>)
