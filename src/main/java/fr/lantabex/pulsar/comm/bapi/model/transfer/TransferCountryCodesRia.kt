/*
 * Binds a JSON list of country codes into a HalResource.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * The JSON key sepaCountryCodes fills countryCodes, which is null when the key is absent.
 */
data class TransferCountryCodesRia @JsonCreator constructor(@JsonProperty("sepaCountryCodes") @get:JsonProperty("sepaCountryCodes") val countryCodes: List<String>? = null
) : HalResource()
