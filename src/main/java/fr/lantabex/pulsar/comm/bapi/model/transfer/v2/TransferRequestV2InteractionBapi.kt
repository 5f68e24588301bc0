/*
 * Wraps the transfer request characteristics in a HAL interaction resource for JSON exchange.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.v2

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

/**
 * The "characteristics" key maps to the nullable request, which stays null when the key is left
 * out.
 */
data class TransferRequestV2InteractionBapi @JsonCreator constructor(
    @JsonProperty("characteristics")
    @get:JsonProperty("characteristics")
    val characteristics: TransferRequestV2Bapi? = null
) : HalInteractionResource()
