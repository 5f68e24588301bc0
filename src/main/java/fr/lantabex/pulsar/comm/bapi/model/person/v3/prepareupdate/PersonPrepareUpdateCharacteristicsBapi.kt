/*
 * Describes a person prepare-update as identifiers for the person, address and business act, plus
 * the act's short typology and an address flag.
 */
package fr.lantabex.pulsar.comm.bapi.model.person.v3.prepareupdate

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * The same key annotates each parameter and getter, so reading and writing agree; every field
 * defaults to null, and the boxed Boolean keeps absent apart from false.
 */
data class PersonPrepareUpdateCharacteristicsBapi @JsonCreator constructor(
    @JsonProperty("personId") @get:JsonProperty("personId") val personId: IdBapi? = null,
    @JsonProperty("addressId") @get:JsonProperty("addressId") val addressId: IdBapi? = null,
    @JsonProperty("updateAddressIndicator") @get:JsonProperty("updateAddressIndicator") val updateAddressIndicator: Boolean? = null,
    @JsonProperty("businessActId") @get:JsonProperty("businessActId") val businessActId: IdBapi? = null,
    @JsonProperty("businessActType") @get:JsonProperty("businessActType") val businessActType: ShortTypologyBapi? = null
)
