/*
 * Jackson-bound code and label pair naming an eligibility type, with the same keys for reading and
 * writing.
 */
package fr.lantabex.pulsar.comm.bapi.model.securpass

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class EligibilityTypeBapi @JsonCreator constructor(
        @JsonProperty("code") @get:JsonProperty("code") val code: String? = "",
        @JsonProperty("label") @get:JsonProperty("label") val label: String? = ""
)
