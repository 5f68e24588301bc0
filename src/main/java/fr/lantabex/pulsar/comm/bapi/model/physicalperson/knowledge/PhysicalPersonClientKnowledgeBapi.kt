/*
 * Wraps a physical person's client-knowledge view under the "physicalPersonClientKnowledgeView"
 * JSON key for Jackson binding.
 */
package fr.lantabex.pulsar.comm.bapi.model.physicalperson.knowledge

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * A missing key yields a null view rather than an error.
 */
data class PhysicalPersonClientKnowledgeBapi @JsonCreator constructor(
    @JsonProperty("physicalPersonClientKnowledgeView") val physicalPersonClientKnowledgeView: PhysicalPersonClientKnowledgeViewBapi? = null
) : HalSingleResource()
