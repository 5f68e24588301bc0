/*
 * Wraps a peer-to-peer adhesion's eligibility characteristics in a resource extending
 * HalInteractionResource; a missing characteristics key leaves the property null.
 */
package fr.lantabex.pulsar.comm.bapi.model.paylibptop

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

data class PaylibPtoPAdhesionEligibilityBapi @JsonCreator constructor(
        @JsonProperty("characteristics")
        val characteristics: PaylibPtoPAdhesionEligibilityCharacteristicsBapi? = null
) : HalInteractionResource()
