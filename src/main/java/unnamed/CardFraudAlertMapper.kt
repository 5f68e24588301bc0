/*
 * Converts a card fraud alert operation from the API model into a CardFraudAlertOperationEntity.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.card.cardfraudalert.CardFraudAlertOperationBapi
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

/**
 * Null text fields become empty strings and a null acceptance indicator becomes false. The amount
 * is passed to Amount.fromDto unchanged.
 */
fun CardFraudAlertOperationBapi.toCardFraudAlertUi() = CardFraudAlertOperationEntity(
    operationDate           = operationDate ?: "",
    amount                  = Amount.fromDto(amount),
    countryLabel            = countryLabel ?: "",
    merchantDesignation     = merchantDesignation ?: "",
    paymentModeLabel        = paymentModeLabel ?: "",
    acceptanceIndicator     = acceptanceIndicator ?: false
)
