/*
 * Wraps the set-PIN characteristics and an optional interaction response in one JSON object that
 * Jackson maps through the annotated constructor.
 */
package fr.lantabex.pulsar.comm.bapi.model.cashwithdraw

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.InteractionResponseBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * Only "response" has a default, so "characteristics" must be passed explicitly, though it may be
 * null.
 */
data class SetPinCodeGlobalBapi @JsonCreator constructor(
    @JsonProperty("characteristics") val characteristics: SetPinCodeCharacteristicsBapi?,
    @JsonProperty("response") val response: InteractionResponseBapi? = null,
) : HalResource()
