/*
 * Second type reference for the same agent search response, used in AgentResource to print the
 * target type in its debug log.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.agent.ReadAgentsSearchByProfessionalRoleResponseBapi

class AgentsSearchTypeReferenceDebug : TypeReference<ReadAgentsSearchByProfessionalRoleResponseBapi>()
