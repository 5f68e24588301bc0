/*
 * Holds one operation's details for a card fraud alert, with an empty or false default for every
 * field.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

data class CardFraudAlertOperationEntity(
    val operationDate: String = "",
    val amount: Amount = Amount(),
    val countryLabel: String = "",
    val merchantDesignation: String = "",
    val paymentModeLabel: String = "",
    val acceptanceIndicator: Boolean = false
)
