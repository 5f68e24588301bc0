/*
 * Holds an optional attributes object plus code and label strings; the constructor and getter
 * annotations make Jackson read and write each field under the same JSON name.
 */
package fr.lantabex.pulsar.comm.bapi.model.securpass

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class SecurPassResponseBapi @JsonCreator constructor(
    @JsonProperty("attributes") @get:JsonProperty("attributes") val attributes: SecurPassAttributesBapi? = null,
    @JsonProperty("code") @get:JsonProperty("code") val code: String? = "",
    @JsonProperty("label") @get:JsonProperty("label") val label: String? = ""
)
