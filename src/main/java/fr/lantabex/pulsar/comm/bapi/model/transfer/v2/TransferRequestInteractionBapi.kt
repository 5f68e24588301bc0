/*
 * Wraps a TransferRequestBapi under the JSON key characteristics as a HAL interaction resource.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.v2

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

/**
 * The value is null when the characteristics key is absent, and equality ignores superclass state.
 */
data class TransferRequestInteractionBapi @JsonCreator constructor(
        @JsonProperty(value = "characteristics") @get:JsonProperty(value = "characteristics")
        val characteristics: TransferRequestBapi? = null
) : HalInteractionResource()
