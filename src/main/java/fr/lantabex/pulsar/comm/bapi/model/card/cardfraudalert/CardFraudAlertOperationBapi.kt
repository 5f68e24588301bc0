/*
 * Describes one operation attached to a fraud alert: its date, amount, country, merchant, payment
 * mode and whether it was accepted.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.cardfraudalert

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * operationDate is kept as the raw string and is not parsed here. acceptanceIndicator is a
 * nullable Boolean, so null means the key was absent, which is different from false.
 */
data class CardFraudAlertOperationBapi @JsonCreator constructor(
    @JsonProperty("operationDate") val operationDate: String? = null,
    @JsonProperty("amount") val amount: AmountBapi? = null,
    @JsonProperty("countryLabel") val countryLabel: String? = null,
    @JsonProperty("merchantDesignation") val merchantDesignation: String? = null,
    @JsonProperty("paymentModeLabel") val paymentModeLabel: String? = null,
    @JsonProperty("acceptanceIndicator") val acceptanceIndicator: Boolean? = null
) : HalSingleResource()
