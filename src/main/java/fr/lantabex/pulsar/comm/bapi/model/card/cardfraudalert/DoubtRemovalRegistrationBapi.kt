/*
 * Payload for registering a doubt removal, carrying its characteristics under the JSON key
 * "characteristics".
 */
package fr.lantabex.pulsar.comm.bapi.model.card.cardfraudalert

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

/**
 * Extends HalInteractionResource, not the HalSingleResource base that the alert models use.
 */
data class DoubtRemovalRegistrationBapi @JsonCreator constructor(
    @JsonProperty("characteristics") val characteristics: DoubtRemovalRegistrationCharacteristicsBapi? = null
) : HalInteractionResource()
