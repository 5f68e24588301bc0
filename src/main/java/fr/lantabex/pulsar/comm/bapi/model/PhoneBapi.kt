/*
 * Pairs a phone country code with the number value, bound to JSON under the same property names.
 */
package fr.lantabex.pulsar.comm.bapi.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * As a plain class rather than a data class, two instances are equal only when they are the same
 * object.
 */
class PhoneBapi @JsonCreator constructor(
    @JsonProperty("phoneCountryCode") @get:JsonProperty("phoneCountryCode") val phoneCountryCode: String,
    @JsonProperty("value") @get:JsonProperty("value") val value: String
)
