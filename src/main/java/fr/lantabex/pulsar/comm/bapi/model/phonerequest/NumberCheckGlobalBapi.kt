/*
 * Wraps a number check under the top-level key numberCheck, giving
 * {"numberCheck":{"characteristics":{...},"response":{...}}}.
 */
package fr.lantabex.pulsar.comm.bapi.model.phonerequest

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * The wrapped check defaults to null when built without an argument.
 */
data class NumberCheckGlobalBapi @JsonCreator constructor(
        @get:JsonProperty("numberCheck") @JsonProperty("numberCheck") val numberCheck: NumberCheckBapi? = null
) : HalSingleResource()
