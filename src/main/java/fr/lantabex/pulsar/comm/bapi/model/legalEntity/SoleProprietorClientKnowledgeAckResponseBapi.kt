/*
 * Places the acknowledgement under the soleProprietorClientKnowledgeAck key inside a
 * HalSingleResource subclass.
 */
package fr.lantabex.pulsar.comm.bapi.model.legalEntity

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * The suppression silences unused warnings for this class. The property becomes null when its key
 * is absent.
 */
@Suppress("unused")
class SoleProprietorClientKnowledgeAckResponseBapi @JsonCreator constructor(
    @get:JsonProperty("soleProprietorClientKnowledgeAck")
    @param:JsonProperty("soleProprietorClientKnowledgeAck")
    val soleProprietorClientKnowledgeAck: SoleProprietorClientKnowledgeAckBapi? = null
) : HalSingleResource()
