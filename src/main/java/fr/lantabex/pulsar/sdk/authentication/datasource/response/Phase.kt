/*
 * Maps a JSON object of eight optional fields onto a data class that Jackson reads and writes
 * under the same key names.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each key is declared on both the constructor parameter and the getter, so reading and writing
 * use one name. Every property is nullable, so a key missing from the input comes in as null
 * without breaking construction.
 */
data class Phase @JsonCreator constructor(
    @JsonProperty("retryCounter")
    @get:JsonProperty("retryCounter")
    val retryCounter: Int? = null,
    @JsonProperty("securityLevel")
    @get:JsonProperty("securityLevel")
    val securityLevel: String? = null,
    @JsonProperty("fallbackFactorAvailable")
    @get:JsonProperty("fallbackFactorAvailable")
    val fallbackFactorAvailable: Boolean? = null,
    @JsonProperty("state")
    @get:JsonProperty("state")
    val state: String? = null,
    @JsonProperty("previousResult")
    @get:JsonProperty("previousResult")
    val previousResult: String? = null,
    @JsonProperty("origin")
    @get:JsonProperty("origin")
    val origin: String? = null,
    @JsonProperty("innerStep")
    @get:JsonProperty("innerStep")
    val innerStep: String? = null,
    @JsonProperty("notifications")
    @get:JsonProperty("notifications")
    val notifications: List<String>? = null,
)
