package fr.lantabex.pulsar.comm.bapi.model.mobpay

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource
import fr.lantabex.pulsar.comm.bapi.resources.HalResourceList

/**
 * Model [EligibilityInteractionBapi]
 *
 */
data class EligibilityInteractionBapi @JsonCreator constructor(
    @JsonProperty("characteristics") val characteristics: HalResourceList<EligibilityBapi>?
) : HalInteractionResource()
