/*
 * Postal address model of the v3 person API that carries only the address identification, under
 * the JSON key "addressIdentification".
 */
package fr.lantabex.pulsar.comm.bapi.model.person.v3

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.person.AddressIdentificationBapi

/**
 * The only field defaults to null, so a no-argument instance has no identification.
 */
data class PostalAddressBapiV3 @JsonCreator constructor(
    @JsonProperty("addressIdentification")
    @get:JsonProperty("addressIdentification")
    val addressIdentification: AddressIdentificationBapi? = null
)
