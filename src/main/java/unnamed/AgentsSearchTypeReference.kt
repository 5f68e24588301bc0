/*
 * Jackson type reference that carries the full generic type, so the agent search response can be
 * deserialized as ReadAgentsSearchByProfessionalRoleResponseBapi.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.agent.ReadAgentsSearchByProfessionalRoleResponseBapi

class AgentsSearchTypeReference : TypeReference<ReadAgentsSearchByProfessionalRoleResponseBapi>()
