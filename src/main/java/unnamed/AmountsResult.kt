/*
 * Outcome of an amounts lookup: a map of amounts, an error, or nothing.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

sealed interface AmountsResult {

    data class Result(val amounts: Map<String, Amount>) : AmountsResult

    object ErrorResult : AmountsResult

    object EmptyResult : AmountsResult

}
