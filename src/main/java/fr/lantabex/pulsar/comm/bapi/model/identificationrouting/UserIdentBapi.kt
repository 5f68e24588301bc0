/*
 * Joins a user's characteristics and an interaction response in one optional-field object built on
 * HalResource.
 */
package fr.lantabex.pulsar.comm.bapi.model.identificationrouting

import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.InteractionResponseBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * The generated equals and hashCode compare only these two properties, not any state inherited
 * from HalResource.
 */
data class UserIdentBapi(
    @JsonProperty("characteristics") @get:JsonProperty("characteristics") val characteristics: CharacteristicsBapi? = null,
    @JsonProperty("response") @get:JsonProperty("response") val response: InteractionResponseBapi? = null
) : HalResource()
