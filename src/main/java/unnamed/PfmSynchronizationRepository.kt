/*
 * Reads and requests personal finance synchronization data through the shared cached resource
 * repository. The read builds its URI from the router and passes the request to withCache with a
 * session cache key and the forceLoad flag. The post sends a request body that wraps an empty
 * synchronization object and does not go through withCache. Neither call sends query parameters or
 * headers.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.synchronization.PfmSynchronizationBapi
import fr.lantabex.pulsar.comm.bapi.model.synchronization.PfmSynchronizationRequestBapi
import fr.lantabex.pulsar.comm.bapi.model.synchronization.PfmSynchronizationRequestResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.synchronization.PfmSynchronizationResponseBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import timber.log.Timber
import io.reactivex.rxjava3.core.Single

class PfmSynchronizationRepository(
        cacheManager: ResourceRegistry,
        router: Router,
        dataSource: HalResourceRequest
) : CachedResourceRepository<HalResource>(cacheManager, router, dataSource) {
    fun getSynchronization(forceLoad: Boolean): Single<PfmSynchronizationResponseBapi> {
        val uri = PfmSynchronizationType.PFM_SYNCHRONIZATION
        val params = emptyList<Pair<String, String>>()
        val headers = emptyList<Pair<String, String>>()
        val request = dataSource.getResource(router.buildUri(uri), SynchronizationResponseTypeRef(), params, headers)
        // The logged type comes from a separate type reference for the same response type.
        Timber.d("Get resource for uri $uri with params $params. Return type is ${SynchronizationResponseTypeRefCopy().type}")
        return withCache(request, SessionCacheKey.PFM_SYNCHRONIZATION, forceLoad)
    }

    fun postSynchronizationRequest(): Single<PfmSynchronizationRequestResponseBapi> {
        val pfmSynchronizationRequest = PfmSynchronizationRequestBapi(PfmSynchronizationBapi())
        val uri = PfmSynchronizationType.PFM_SYNCHRONIZATION_REQUEST
        val params = emptyList<Pair<String, String>>()
        val headers = emptyList<Pair<String, String>>()
        return dataSource.postResource(router.buildUri(uri), SynchronizationRequestResponseTypeRef(), pfmSynchronizationRequest, params, headers)
    }
}
