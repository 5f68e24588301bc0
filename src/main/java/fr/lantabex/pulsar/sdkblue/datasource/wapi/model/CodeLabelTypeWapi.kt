/*
 * Holds a code, a type and three label variants read from JSON; all are nullable.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson calls this annotated constructor, and a missing property leaves its field null.
 */
data class CodeLabelTypeWapi @JsonCreator constructor(
    @JsonProperty("code") val code: String? = null,
    @JsonProperty("label") val label: String? = null,
    @JsonProperty("longLabel") val longLabel: String? = null,
    @JsonProperty("extendedLabel") val extendedLabel: String? = null,
    @JsonProperty("type") val type: String? = null
)
