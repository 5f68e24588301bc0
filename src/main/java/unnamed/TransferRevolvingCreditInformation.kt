/*
 * Mutable holder for a total credit amount and the amount left after an operation; both are
 * optional.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

data class TransferRevolvingCreditInformation(
    var totalCreditAmount: Amount? = null,
    var availableAmountAfterOperation: Amount? = null
)
