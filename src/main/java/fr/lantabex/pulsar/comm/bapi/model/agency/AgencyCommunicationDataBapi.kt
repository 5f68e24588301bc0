/*
 * Carries an agency's contact details and map coordinates as a Jackson data object, and every
 * field is optional so that partial JSON still deserializes.
 */
package fr.lantabex.pulsar.comm.bapi.model.agency

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Phone values stay strings exactly as sent, while latitude and longitude are parsed as doubles. A
 * null coordinate means the key was absent or null, so callers must check both before use.
 */
data class AgencyCommunicationDataBapi @JsonCreator constructor(
        @JsonProperty("phoneNumber")
        @get:JsonProperty("phoneNumber")
        val phoneNumber: String? = null,
        @JsonProperty("phoneNumberCode")
        @get:JsonProperty("phoneNumberCode")
        val phoneNumberCode: String? = null,
        @JsonProperty("callPricing")
        @get:JsonProperty("callPricing")
        val callPricing: String? = null,
        @JsonProperty("email")
        @get:JsonProperty("email")
        val email: String? = null,
        @JsonProperty("latitude")
        @get:JsonProperty("latitude")
        val latitude: Double? = null,
        @JsonProperty("longitude")
        @get:JsonProperty("longitude")
        val longitude: Double? = null
)
