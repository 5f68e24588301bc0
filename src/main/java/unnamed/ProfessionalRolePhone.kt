/*
 * Reads the phone number from a professional-role response, returning null when the identity or
 * its communication data is absent.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.agent.professionalroles.ReadProfessionalRolesResponseBapi

class ProfessionalRolePhone {
    fun extractPhoneNumber(professionnalRoleBapi: ReadProfessionalRolesResponseBapi): String? {
        return professionnalRoleBapi.professionalRole.identity?.let {
            it.communication?.phoneNumber
        }
    }
}
