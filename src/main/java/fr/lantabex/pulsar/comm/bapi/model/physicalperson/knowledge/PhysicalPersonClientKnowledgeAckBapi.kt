/*
 * Wraps a client-knowledge acknowledgement for JSON binding: Jackson maps the "clientKnowledgeAck"
 * key onto the nested global-characteristics object.
 */
package fr.lantabex.pulsar.comm.bapi.model.physicalperson.knowledge

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * If the key is absent, the field defaults to null rather than failing.
 */
data class PhysicalPersonClientKnowledgeAckBapi @JsonCreator constructor(
    @JsonProperty("clientKnowledgeAck") val clientKnowledgeAck: PhysicalPersonClientKnowledgeAckGlobalCharacteristicsBapi? = null
) : HalSingleResource()
