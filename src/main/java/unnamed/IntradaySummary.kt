/*
 * Immutable count and amount pair, enabled unless stated otherwise.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

data class IntradaySummary(
    val count: Int,
    val amount: Amount,
    val enabled: Boolean = true
)
