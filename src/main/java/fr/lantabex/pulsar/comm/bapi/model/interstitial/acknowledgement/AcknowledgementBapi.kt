/*
 * Groups an acknowledgement's characteristics with its interaction response, under the JSON keys
 * characteristics and response.
 */
package fr.lantabex.pulsar.comm.bapi.model.interstitial.acknowledgement

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.InteractionResponseBapi

/**
 * Unlike the identity-check classes, it extends no HAL resource type; AcknowledgementResponseBapi,
 * which wraps it, does.
 */
data class AcknowledgementBapi @JsonCreator constructor(
    @param:JsonProperty("characteristics") @get:JsonProperty("characteristics") val characteristics: CharacteristicsBapi? = null,
    @param:JsonProperty("response") @get:JsonProperty("response") val response: InteractionResponseBapi? = null)
