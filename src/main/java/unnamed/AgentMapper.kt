/*
 * Converts an AgentBapi record into an Advisor by reading its identification and identity
 * sections. The id and entity code stay null when any link in their chain is missing, but every
 * text field falls back to an empty string, so the Advisor's names, label, phone and email are
 * never null.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.agent.AgentBapi

class AgentMapper {

    fun mapAgent(agentBapi: AgentBapi): Advisor {
        val agentBapiId = agentBapi.identification?.agentId?.id
        val agentBapiEntity = agentBapi.identification?.agentId?.entityCode
        val agentBapiCivility = agentBapi.identity?.civility ?: ""
        val agentBapiUseName = agentBapi.identity?.useName ?: ""
        val agentBapiFirstName = agentBapi.identity?.firstName ?: ""
        val agentBapiLastName = agentBapi.identity?.familyName ?: ""
        val agentBapiPortrait = agentBapi.identity?.label ?: ""
        val agentBapiTelephoneNumber = agentBapi.identity?.communication?.phoneNumber ?: ""
        // The phone number is wrapped as the first argument of OptimalCommunicationData, with null
        // for the other two arguments, even when it is empty.
        val agentBapiTelephone = OptimalCommunicationData(agentBapiTelephoneNumber, null, null)
        val agentBapiEmail = agentBapi.identity?.communication?.email ?: ""

        return Advisor(
            id = agentBapiId,
            entityCode = agentBapiEntity,
            civility = agentBapiCivility,
            useName = agentBapiUseName,
            firstName = agentBapiFirstName,
            familyName = agentBapiLastName,
            label = agentBapiPortrait,
            phoneNumberCommunication = agentBapiTelephone,
            email = agentBapiEmail
        )
    }
}
