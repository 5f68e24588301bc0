/*
 * Pairs the prepare-update characteristics with an interaction response, forming the value nested
 * under prepareUpdateRequest.
 */
package fr.lantabex.pulsar.comm.bapi.model.person.v3.prepareupdate

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.InteractionResponseBapi

/**
 * Both parts default to null, so either may be absent when Jackson reads the body.
 */
data class PersonPrepareUpdateGlobalCharacteristicsBapi @JsonCreator constructor(
    @JsonProperty("characteristics") @get:JsonProperty("characteristics") val characteristics: PersonPrepareUpdateCharacteristicsBapi? = null,
    @JsonProperty("response") @get:JsonProperty("response") val response: InteractionResponseBapi? = null
)
