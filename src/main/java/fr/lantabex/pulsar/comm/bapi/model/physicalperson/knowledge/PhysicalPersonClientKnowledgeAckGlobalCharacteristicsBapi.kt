/*
 * Pairs the acknowledged characteristics with the interaction response, sitting between the
 * acknowledgement wrapper and the per-person characteristics.
 */
package fr.lantabex.pulsar.comm.bapi.model.physicalperson.knowledge

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.InteractionResponseBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * If either JSON key is missing, the matching field is null, so callers must check both before
 * reading them.
 */
data class PhysicalPersonClientKnowledgeAckGlobalCharacteristicsBapi @JsonCreator constructor(
    @JsonProperty("characteristics") val characteristics: PhysicalPersonClientKnowledgeAckCharacteristicsBapi? = null,
    @JsonProperty("response") val response: InteractionResponseBapi? = null
) : HalSingleResource()
