/*
 * Wraps the alert identifier, which is bound from the JSON key "cardFraudAlertId".
 */
package fr.lantabex.pulsar.comm.bapi.model.card.cardfraudalert

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * If that key is missing, cardFraudAlertId stays null, its default.
 */
data class CardFraudAlertIdentificationBapi @JsonCreator constructor(
    @JsonProperty("cardFraudAlertId") val cardFraudAlertId: IdBapi? = null
) : HalSingleResource()
