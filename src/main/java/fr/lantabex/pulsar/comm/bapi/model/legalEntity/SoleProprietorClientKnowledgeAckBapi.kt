/*
 * Bundles a sole proprietor client knowledge view with the interaction response, forming one JSON
 * acknowledgement.
 */
package fr.lantabex.pulsar.comm.bapi.model.legalEntity

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.InteractionResponseBapi

/**
 * This is a plain class rather than a data class, so equality is by reference and there is no
 * copy.
 */
class SoleProprietorClientKnowledgeAckBapi @JsonCreator constructor(
    @get:JsonProperty("characteristics")
    @param:JsonProperty("characteristics")
    val characteristics: SoleProprietorClientKnowledgeViewBapi? = null,
    @get:JsonProperty("response")
    @param:JsonProperty("response")
    val response: InteractionResponseBapi? = null
)
