/*
 * Carries a code and label pair through JSON under matching property names; either value may be
 * null.
 */
package fr.lantabex.pulsar.comm.bapi.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class ShortTypologyBapi @JsonCreator constructor(
    @JsonProperty("code")
    @get:JsonProperty("code")
    val code: String? = "",
    @JsonProperty("label")
    @get:JsonProperty("label")
    val label: String? = ""
)
