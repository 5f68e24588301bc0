/*
 * Models an amount lookup as idle, a result with an optional amount, or a failure.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

sealed interface AmountResult {

    object Idle : AmountResult

    data class Result(
        val amount: Amount? = null,
    ) : AmountResult

    object Failure : AmountResult
}
