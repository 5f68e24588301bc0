/*
 * Wraps check characteristics in a JSON body that also gets the HAL interaction fields of
 * HalInteractionResource.
 */
package fr.lantabex.pulsar.comm.bapi.model.paylibptop

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

/**
 * A missing characteristics key yields null.
 */
data class PaylibPtoPCheckBapi @JsonCreator constructor(
    @JsonProperty("characteristics") @get:JsonProperty("characteristics") val characteristics: PaylibCheckCharacteristicsBapi? = null
) : HalInteractionResource()
