/*
 * Agency contact details (phone, country code, call pricing, email) as a Jackson-bound value, each
 * JSON key used both when reading and writing.
 */
package fr.lantabex.pulsar.comm.bapi.model.agency.v3

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.transfer.v2.PhoneBapi

/**
 * JSON key phoneCountryCode maps to property phoneNumberCode, and phoneNumber defaults to an empty
 * PhoneBapi rather than null.
 */
data class AgencyCommunicationDataV3Bapi @JsonCreator constructor(
    @JsonProperty("phoneNumber") @get:JsonProperty("phoneNumber") val phoneNumber : PhoneBapi? = PhoneBapi(),
    @JsonProperty("phoneCountryCode") @get:JsonProperty("phoneCountryCode") val phoneNumberCode : String? = null,
    @JsonProperty("callPricing") @get:JsonProperty("callPricing") val callPricing : String? = null,
    @JsonProperty("email") @get:JsonProperty("email") val email : String? = null
)
