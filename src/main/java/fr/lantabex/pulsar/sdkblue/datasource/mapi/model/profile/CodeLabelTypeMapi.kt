/*
 * Holds a code, label and type as nullable strings under the same JSON keys; every field defaults
 * to null, so an all-empty instance is valid.
 */
package fr.lantabex.pulsar.sdkblue.datasource.mapi.model.profile

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class CodeLabelTypeMapi @JsonCreator constructor(
        @JsonProperty("code") @get:JsonProperty("code") val code: String? = null,
        @JsonProperty("label") @get:JsonProperty("label") val label: String? = null,
        @JsonProperty("type") @get:JsonProperty("type") val type: String? = null
)
