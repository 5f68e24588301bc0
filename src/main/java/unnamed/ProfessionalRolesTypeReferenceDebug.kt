/*
 * Second type reference for the professional roles response, used in AgentResource to print the
 * target type in its debug log.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.agent.professionalroles.ReadProfessionalRolesResponseBapi

class ProfessionalRolesTypeReferenceDebug : TypeReference<ReadProfessionalRolesResponseBapi>()
