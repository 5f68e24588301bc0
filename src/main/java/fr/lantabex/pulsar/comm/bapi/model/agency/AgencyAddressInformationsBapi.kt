/*
 * Groups an agency's town, town label and postal address as a Jackson value object whose JSON keys
 * match the property names.
 */
package fr.lantabex.pulsar.comm.bapi.model.agency

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.person.AddressBapi

/**
 * The paired parameter and getter annotations keep reading and writing on the same keys, and any
 * missing key yields null.
 */
data class AgencyAddressInformationsBapi @JsonCreator constructor(
        @JsonProperty("town")
        @get:JsonProperty("town")
        val town: String? = null,
        @JsonProperty("townLabel")
        @get:JsonProperty("townLabel")
        val townLabel: String? = null,
        @JsonProperty("address")
        @get:JsonProperty("address")
        val address: AddressBapi? = null
)
