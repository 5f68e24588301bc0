/*
 * Response envelope that holds a single fraud alert under the JSON key "cardFraudAlert". The alert
 * is null when that key is absent.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.cardfraudalert

import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

data class CardFraudAlertResponseBapi(
    @JsonProperty("cardFraudAlert") val cardFraudAlert: CardFraudAlertBapi? = null
) : HalSingleResource()
