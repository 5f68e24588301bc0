/*
 * Pairs a non-null Phase with validation units, each mapping string keys to lists of
 * AuthenticationFactor.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * validationUnits defaults to an empty list.
 */
data class Step @JsonCreator constructor(
    @JsonProperty("phase")
    @get:JsonProperty("phase")
    val phase: Phase,
    @JsonProperty("validationUnits")
    @get:JsonProperty("validationUnits")
    val validationUnits: List<Map<String, List<AuthenticationFactor>>> = listOf(),
)
