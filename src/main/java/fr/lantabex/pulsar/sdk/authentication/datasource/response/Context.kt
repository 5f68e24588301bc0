/*
 * Holds five optional strings Jackson reads from one context object; as a data class it compares
 * by value, and any field may be null.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class Context @JsonCreator constructor(
    @JsonProperty("xtsd") val xtsd: String? = null,
    @JsonProperty("scope") val scope: String? = null,
    @JsonProperty("xtn2") val xtn2: String? = null,
    @JsonProperty("xtnv") val xtnv: String? = null,
    @JsonProperty("xtsite") val xtsite: String? = null
)
