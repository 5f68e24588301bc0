package fr.lantabex.pulsar.comm.bapi.model.mandate.opposition

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * Model [OppositionIdentificationBapi]
 *
 */
class OppositionIdentificationBapi @JsonCreator constructor(
    @JsonProperty("mandateId") val mandateId: IdBapi? = null,
    @JsonProperty("startingDate") val startingDate: String? = null
)
