/*
 * Maps an address JSON object to location lines, a postal code and two country codes, each
 * nullable with an empty default.
 */
package fr.lantabex.pulsar.comm.bapi.model.person

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * countrylso2 and countryIso2 bind distinct JSON keys, and data-class equality ignores state
 * inherited from HalSingleResource.
 */
data class AddressBapi @JsonCreator constructor(
        @JsonProperty("location")
        val location: List<String>? = listOf(),

        @JsonProperty("postalCode")
        val postalCode: String? = "",

        @JsonProperty("countrylso2")
        val countrylso2: String? = "",

        @JsonProperty("countryIso2")
        val countryIso2: String? = ""
) : HalSingleResource()
