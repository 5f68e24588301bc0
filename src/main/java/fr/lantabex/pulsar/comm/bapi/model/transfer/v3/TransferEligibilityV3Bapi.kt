/*
 * Wraps the eligibility characteristics under one characteristics JSON key, as a subclass of
 * HalInteractionResource.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.v3

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

/**
 * A body without characteristics deserializes with the property set to null.
 */
data class TransferEligibilityV3Bapi @JsonCreator constructor(
    @JsonProperty("characteristics")
    @get:JsonProperty("characteristics")
    val characteristics: TransferEligibilityCharacteristicsV3Bapi? = null
) : HalInteractionResource()
