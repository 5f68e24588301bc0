/*
 * Transfer quote whose fields all default: Amount() amounts, false isDebtor and a zero changeRate.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

data class WiseQuote(
        val sourceAmount: Amount = Amount(),
        val targetAmount: Amount = Amount(),
        val feeAmount: Amount = Amount(),
        val isDebtor: Boolean = false,
        val changeRate: Double = 0.0
)
