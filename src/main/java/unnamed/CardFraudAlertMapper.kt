package unnamed

import fr.lantabex.pulsar.comm.bapi.model.card.cardfraudalert.CardFraudAlertOperationBapi
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

/**
 * Missing text fields become empty strings, never null; amount and acceptance indicator are
 * converted separately.
 */
fun CardFraudAlertOperationBapi.toCardFraudAlertUi() = CardFraudAlertOperation2(
    operationDate           = operationDate ?: "",
    amount                  = Amount.fromDto(amount),
    country                 = countryLabel ?: "",
    merchantDesignation     = merchantDesignation ?: "",
    paymentModeLabel        = paymentModeLabel ?: "",
    acceptanceIndicator     = mapAcceptanceIndicator(acceptanceIndicator)
)
