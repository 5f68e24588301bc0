/*
 * Jackson-bound description of one ineligibility reason, with a code, a short label and a full
 * label, all nullable and defaulting to null.
 */
package fr.lantabex.pulsar.comm.bapi.model.securpass

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class IneligibilityReasonTypeBapi @JsonCreator constructor(
        @JsonProperty("code") @get:JsonProperty("code") val code: String? = null,
        @JsonProperty("shortLabel") @get:JsonProperty("shortLabel") val shortLabel: String? = null,
        @JsonProperty("label") @get:JsonProperty("label") val label: String? = null
)
