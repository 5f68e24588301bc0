/*
 * Carries a value, method and action bound to JSON. The getter annotations keep the same names
 * when Jackson writes the object back out.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class TransactionPost @JsonCreator constructor(
    @get:JsonProperty("value")
    @JsonProperty("value") val value:String,
    @get:JsonProperty("method")
    @JsonProperty("method") val method:String,
    @get:JsonProperty("action")
    @JsonProperty("action") val action:String
)
