/*
 * Carries a code with a short label and a full label through JSON, reading and writing each field
 * under the same property name; each field may hold null.
 */
package fr.lantabex.pulsar.comm.bapi.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class LongTypologyBapi @JsonCreator constructor(
    @JsonProperty("code")
    @get:JsonProperty("code")
    val code: String? = "",
    @JsonProperty("shortLabel")
    @get:JsonProperty("shortLabel")
    val shortLabel: String? = "",
    @JsonProperty("label")
    @get:JsonProperty("label")
    val label: String? = ""
)
