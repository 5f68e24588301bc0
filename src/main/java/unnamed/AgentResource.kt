/*
 * Fetches agent data from two endpoints, each URL built by router from an endpoint constant and
 * advisorId and requested through dataSource with a Jackson type reference naming the response
 * type. Each request is then passed to the inherited withCache together with a key object holding
 * advisorId, and the resulting Single is returned.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.agent.ReadAgentsSearchByProfessionalRoleResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.agent.professionalroles.ReadProfessionalRolesResponseBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import timber.log.Timber
import io.reactivex.rxjava3.core.Single

class AgentResource(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: HalResourceRequest
) : CachedResourceRepository<HalResource>(cacheManager, router, dataSource) {

    fun getProfessionalRoles(advisorId: String): Single<ReadProfessionalRolesResponseBapi> {

        val uri = AgentEndpoint.AGENT_PROFESSIONAL_ROLES
        // No query parameters or extra headers are sent, and these same empty lists are what the
        // debug log prints as params.
        val params = emptyList<Pair<String, String>>()
        val optionalParams = emptyList<Pair<String, String>>()

        val resource = dataSource.getResource(
            uri = router.buildUrl(uri, advisorId),
            resourceType = ProfessionalRolesTypeReference(),
            queryParams = params,
            additionalHeaders = optionalParams)

        // Logs the endpoint constant, not the URL returned by router.buildUrl, so advisorId does
        // not appear in this line.
        Timber.d("Get resource for uri $uri with params $params. Return type is " +
            ProfessionalRolesTypeReferenceDebug().type)

        return withCache(resource, AgentProfessionalRoles(advisorId))
    }

    fun searchAgentsByProfessionalRole(advisorId: String): Single<ReadAgentsSearchByProfessionalRoleResponseBapi> {
        val uri = AgentEndpoint.AGENTS_SEARCH_BYPROFESSIONALROLE
        val params = emptyList<Pair<String, String>>()
        val optionalParams = emptyList<Pair<String, String>>()

        val resource = dataSource.getResource(
            uri = router.buildUrl(uri, advisorId),
            resourceType = AgentsSearchTypeReference(),
            queryParams = params,
            additionalHeaders = optionalParams)

        Timber.d("Get resource for uri $uri with params $params. Return type is " +
            AgentsSearchTypeReferenceDebug().type)

        // Cached under a key that includes advisorId, like getProfessionalRoles.
        return withCache(resource, AgentsSearchKey(advisorId))
    }

}
