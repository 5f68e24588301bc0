/*
 * Posts a ContextBapi to the contexts endpoint and returns the decoded ContextResponseBapi as a
 * Single. The URL comes from router.resolve and the response type from ContextResponseType. The
 * cache manager is only handed to the parent class.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.context.ContextBapi
import fr.lantabex.pulsar.comm.bapi.model.context.ContextResponseBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import io.reactivex.rxjava3.core.Single

/**
 * Sollicite le service des contextes.
 */
class ContextFetcher(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: HalResourceRequest
) : CachedResourceRepository<HalResource>(cacheManager, router, dataSource) {

    /**
     * Interroge le service des contextes.
     *
     * @param context contexte à transmettre.
     */
    fun fetchContexts(context: ContextBapi): Single<ContextResponseBapi> {
        // Both extra list arguments are empty, and the Single is returned unchanged, with no
        // caching or mapping here.
        val response = dataSource.postResource(
            router.resolve(ContextType.CONTEXTS),
            ContextResponseType(),
            context,
            emptyList(),
            emptyList())
        return response
    }
}
