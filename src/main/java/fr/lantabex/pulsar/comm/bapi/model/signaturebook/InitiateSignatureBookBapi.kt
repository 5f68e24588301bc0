/*
 * Top of the nesting chain: a HalSingleResource whose initiate field holds
 * CharacteristicsSignatureBookBapi, which in turn holds CharacteristicsBapi.
 */
package fr.lantabex.pulsar.comm.bapi.model.signaturebook

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * The initiate field defaults to null.
 */
data class InitiateSignatureBookBapi @JsonCreator constructor(
    @param:JsonProperty("initiate") @get:JsonProperty("initiate") val initiate: CharacteristicsSignatureBookBapi? = null
) : HalSingleResource()
