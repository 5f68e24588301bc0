package fr.lantabex.pulsar.comm.bapi.model.mandate.opposition

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * Model [OppositionBapi]
 *
 */
class OppositionBapi @JsonCreator constructor(
    @JsonProperty("characteristics") val characteristics: OppositionIdentificationBapi? = null
) : HalResource()
