/*
 * Fetches popular tags for a personal or business profile and passes the request through the
 * session cache.
 */
package unnamed

import fr.lantabex.pulsar.comm.meniga.model.tag.TagsMeniga
import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

class TagsMenigaRepository(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: DataSource
) : CachedResourceRepository<MenigaResource>(cacheManager, router, dataSource) {

    /**
     * Uses the business-profile filter when isPro is true and the user-profile filter otherwise,
     * with no interceptors. The request goes through the data source with a type reference, so the
     * body is read as TagsMeniga.
     */
    fun executeForPopularTags(isPro: Boolean = false): Single<TagsMeniga> {
        val endpoint = EndpointId.TAGS_POPULAR
        val filters = listOf(if (isPro) TransactionFilterPresets.businessProfileFilter else TransactionFilterPresets.userProfileFilter)
        val interceptors = emptyList<Pair<String, String>>()

        val single = dataSource
            .getResource(router.buildUri(endpoint), PopularTagsTypeRef(), filters, interceptors)
        // This log line is written each time the method runs, before the cached Single is
        // returned.
        Timber.d("Get resource for uri $endpoint with params $filters. Return type is ${PopularTagsTypeLog().type}")
        // Wraps the request with the TAGS_POPULAR session cache key.
        return single.cached(SessionCacheKey.TAGS_POPULAR)
    }
}
