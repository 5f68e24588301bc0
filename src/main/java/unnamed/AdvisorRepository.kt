/*
 * Fetches advisor data from the agent resource and maps each response into a Single.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.agent.ReadAgentsSearchByProfessionalRoleResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.agent.professionalroles.ReadProfessionalRolesResponseBapi
import io.reactivex.rxjava3.core.Single

class AdvisorRepository(
    private val apiFacade: AgentResource,
    private val advisorMapper: AgentMapper,
    private val professionalRoleMapper: ProfessionalRolePhone
) : AdvisorRepository2 {
    /**
     * Only the first agent is mapped; an empty agents list throws, surfacing as an error on the
     * Single.
     */
    override fun fetchAdvisor(advisorId: String): Single<Advisor> =
        apiFacade.searchAgentsByProfessionalRole(advisorId)
            .map { agentResponseBapi: ReadAgentsSearchByProfessionalRoleResponseBapi ->
                val remoteAgent = agentResponseBapi.agents[0]
                advisorMapper.mapAgent(remoteAgent)
            }

    /**
     * Emits the phone number extracted from the roles response; a null result fails the Single via
     * !!.
     */
    override fun fetchAdvisorName(advisorId: String): Single<String> =
        apiFacade.getProfessionalRoles(advisorId).map { professionalRoleResponseBapi: ReadProfessionalRolesResponseBapi ->
            professionalRoleMapper.extractPhoneNumber(professionalRoleResponseBapi)!!
        }
}
