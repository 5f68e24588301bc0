/*
 * Wraps a person's list of AddressIdentificationBapi. Input accepts the list under either
 * "postalAddress" or the alias "items", while output always writes "postalAddress".
 */
package fr.lantabex.pulsar.comm.bapi.model.person

import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

data class PersonPostalAddressBapi @JsonCreator constructor(
        @JsonAlias("items")
        @JsonProperty("postalAddress")
        @get:JsonProperty("postalAddress")
        val postalAddress: List<AddressIdentificationBapi>? = null
) : HalSingleResource()
