/*
 * Holds a monetary amount as a Double value plus a currency code, both nullable and defaulting to
 * null.
 */
package fr.lantabex.pulsar.comm.bapi.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class AmountBapi @JsonCreator constructor(
    @get:JsonProperty("value")
    @param:JsonProperty("value")
    val value: Double? = null,
    @get:JsonProperty("currencyCode")
    @param:JsonProperty("currencyCode")
    val currencyCode: String? = null)
