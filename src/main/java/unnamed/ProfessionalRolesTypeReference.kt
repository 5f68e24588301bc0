/*
 * Jackson type reference that carries the generic type, so the professional roles response can be
 * deserialized as ReadProfessionalRolesResponseBapi.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.agent.professionalroles.ReadProfessionalRolesResponseBapi

class ProfessionalRolesTypeReference : TypeReference<ReadProfessionalRolesResponseBapi>()
