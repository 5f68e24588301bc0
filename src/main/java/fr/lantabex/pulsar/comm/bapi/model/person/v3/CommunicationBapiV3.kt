/*
 * Holds a person's contact details (phone, email, postal address) for Jackson mapping, with no HAL
 * resource base.
 */
package fr.lantabex.pulsar.comm.bapi.model.person.v3

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Kotlin callers that omit phone or email get an empty string, while an omitted address stays
 * null.
 */
data class CommunicationBapiV3 @JsonCreator constructor(
        @JsonProperty("phoneNumber")
        val phoneNumber: String? = "",
        @JsonProperty("email")
        val email: String? = "",
        @JsonProperty("postalAddress")
        val postalAddress: PostalAddressBapiV3? = null
)
