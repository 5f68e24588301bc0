/*
 * Wraps one PostalAddressBapi under the addressIdentification key, and is null when that key is
 * absent.
 */
package fr.lantabex.pulsar.comm.bapi.model.person

import com.fasterxml.jackson.annotation.JsonProperty

data class AddressIdentificationBapi(
        @JsonProperty("addressIdentification")
        val addressIdentification: PostalAddressBapi? = null
)
