/*
 * Phone number for JSON exchange; phoneCountryCode defaults to "0" when a Kotlin caller omits it,
 * while value defaults to null.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.v2

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class PhoneBapi @JsonCreator constructor(
    @JsonProperty("phoneCountryCode") @get:JsonProperty("phoneCountryCode") val phoneCountryCode: String? = "0",
    @JsonProperty("value") @get:JsonProperty("value") val value: String? = null
)
