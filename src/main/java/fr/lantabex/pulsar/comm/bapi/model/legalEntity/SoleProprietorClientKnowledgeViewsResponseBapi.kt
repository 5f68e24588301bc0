/*
 * Response envelope that wraps a single sole proprietor knowledge view in a HalSingleResource
 * subclass.
 */
package fr.lantabex.pulsar.comm.bapi.model.legalEntity

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * The view stays null when the soleProprietorClientKnowledgeView key is absent.
 */
data class SoleProprietorClientKnowledgeViewsResponseBapi @JsonCreator constructor(
    @param:JsonProperty("soleProprietorClientKnowledgeView")
    @get:JsonProperty("soleProprietorClientKnowledgeView")
    val soleProprietorClientKnowledgeView: SoleProprietorClientKnowledgeViewBapi? = null
) : HalSingleResource()
