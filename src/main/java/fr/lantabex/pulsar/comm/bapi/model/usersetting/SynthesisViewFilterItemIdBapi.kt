/*
 * Jackson-mapped value holding three optional strings, each bound to the JSON key of the same
 * name; any of them left unset stays null, and data-class equality compares all three.
 */
package fr.lantabex.pulsar.comm.bapi.model.usersetting

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class SynthesisViewFilterItemIdBapi @JsonCreator constructor(
        @JsonProperty("entityCode") @get:JsonProperty("entityCode") val entityCode: String? = null,
        @JsonProperty("id") @get:JsonProperty("id") val id: String? = null,
        @JsonProperty("identifierType") @get:JsonProperty("identifierType") val identifierType: String? = null)
