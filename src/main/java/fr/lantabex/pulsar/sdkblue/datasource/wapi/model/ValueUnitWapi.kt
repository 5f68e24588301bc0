/*
 * Jackson maps a JSON object with the keys "value" and "unit" onto this immutable pair.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A key missing from the JSON leaves its property null, because both properties default to null.
 */
data class ValueUnitWapi @JsonCreator constructor(
    @JsonProperty("value")
    @get:JsonProperty("value")
    val value: String? = null,
    @JsonProperty("unit")
    @get:JsonProperty("unit")
    val unit: CodeLabelTypeWapi? = null
)
