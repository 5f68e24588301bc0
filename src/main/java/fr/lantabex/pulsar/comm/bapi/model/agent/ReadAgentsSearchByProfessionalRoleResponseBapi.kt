/*
 * Response model that lists agents under the "agents" key and extends HalSingleResource.
 */
package fr.lantabex.pulsar.comm.bapi.model.agent

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Unlike the other models, agents is non-nullable and has no default value.
 */
data class ReadAgentsSearchByProfessionalRoleResponseBapi @JsonCreator constructor(@JsonProperty("agents") val agents: List<AgentBapi>) : HalSingleResource()
