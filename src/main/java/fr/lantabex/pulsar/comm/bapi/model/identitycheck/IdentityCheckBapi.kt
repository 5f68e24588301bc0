/*
 * Pairs the identity-check details with an interaction response, under the JSON keys
 * characteristics and response.
 */
package fr.lantabex.pulsar.comm.bapi.model.identitycheck

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.InteractionResponseBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Both parts are nullable and default to null, so callers must null-check either before reading
 * characteristics such as status or url.
 */
data class IdentityCheckBapi @JsonCreator constructor (
    @param:JsonProperty("characteristics") @get:JsonProperty("characteristics") val characteristics: CharacteristicsIdentityCheckBapi? = null,
    @param:JsonProperty("response") @get:JsonProperty("response") val response: InteractionResponseBapi? = null
) : HalSingleResource()
