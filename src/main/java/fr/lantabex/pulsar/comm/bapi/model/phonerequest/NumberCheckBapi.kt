/*
 * Pairs a number check's characteristics with an interaction response, forming the middle level of
 * the nested number-check JSON.
 */
package fr.lantabex.pulsar.comm.bapi.model.phonerequest

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.InteractionResponseBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Both parts default to null, so callers must handle either one being absent.
 */
data class NumberCheckBapi @JsonCreator constructor(
        @get:JsonProperty("characteristics") @JsonProperty("characteristics") val characteristics: CharacteristicsNumberCheckBapi? = null,
        @get:JsonProperty("response") @JsonProperty("response") val response: InteractionResponseBapi? = null
) : HalSingleResource()
