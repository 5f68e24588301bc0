/*
 * Combines a digital folder check's characteristics with an interaction response, each nullable,
 * in a type that extends HalSingleResource.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalFolder

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.InteractionResponseBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Both constructor arguments default to null, so either part may be absent after deserialization.
 */
data class DigitalFolderCheckBapi @JsonCreator constructor(
        @JsonProperty("characteristics")
        val characteristics: DigitalFolderCheckCharacteristicsBapi? = null,
        @JsonProperty("response")
        val response: InteractionResponseBapi? = null
) : HalSingleResource()
