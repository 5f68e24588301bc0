/*
 * Jackson model that pairs an agent's identification block with its identity block; both are
 * nullable, so either key may be absent.
 */
package fr.lantabex.pulsar.comm.bapi.model.agent

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class AgentBapi @JsonCreator constructor(@JsonProperty("identification") val identification: AgentIdentificationBapi? = null,
                                              @JsonProperty("identity") val identity: AgentIdentityBapi? = null)
