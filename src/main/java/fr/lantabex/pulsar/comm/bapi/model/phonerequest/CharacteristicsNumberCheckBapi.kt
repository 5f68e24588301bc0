/*
 * Holds the result details of one phone-number check as four optional strings, read from and
 * written to JSON under keys that match the property names.
 */
package fr.lantabex.pulsar.comm.bapi.model.phonerequest

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Each string defaults to an empty string when built without that argument, but an explicit JSON
 * null still yields null.
 */
data class CharacteristicsNumberCheckBapi @JsonCreator constructor(
        @get:JsonProperty("phoneRequestId") @JsonProperty("phoneRequestId") val phoneRequestId: String? = "",
        @get:JsonProperty("status") @JsonProperty("status") val status: String? = "",
        @get:JsonProperty("url") @JsonProperty("url") val url: String? = "",
        @get:JsonProperty("operator") @JsonProperty("operator") val operator: String? = ""
) : HalSingleResource()
