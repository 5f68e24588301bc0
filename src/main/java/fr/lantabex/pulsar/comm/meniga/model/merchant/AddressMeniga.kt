package fr.lantabex.pulsar.comm.meniga.model.merchant

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data class for merchant address object mapping (deserialization).
 *
 * @param streetLine1 Merchant Address line
 * @param city Merchant City
 * @param postalCode Merchant Postal Code.
 * @param latitude Merchant location Latitude.
 * @param longitude Merchant location longitude.
 *
 */
data class AddressMeniga @JsonCreator constructor(
    @JsonProperty("streetLine1") val streetLine1: String?,
    @JsonProperty("city") val city: String?,
    @JsonProperty("postalCode") val postalCode: String?,
    @JsonProperty("latitude") val latitude: String?,
    @JsonProperty("longitude") val longitude: String?
)
