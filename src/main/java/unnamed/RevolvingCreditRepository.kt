/*
 * Loads revolving-credit data for an id from the HAL data source through
 * CachedResourceRepository's cache, keyed per id. It can also drop those entries with
 * RevolvingCreditEntryFilter.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.revolvingcredit.RevolvingCreditBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import io.reactivex.rxjava3.core.Single

class RevolvingCreditRepository(cacheManager: ResourceRegistry,
                                router: Router,
                                dataSource: HalResourceRequest) :
    CachedResourceRepository<HalResource>(cacheManager, router, dataSource) {
    /**
     * The URL comes from the REVOLVING_CREDIT endpoint filled with id, and the request passes
     * through cached under a RevolvingCreditSituationKey for that id.
     */
    fun fetchRevolvingCredit(id: String): Single<RevolvingCreditBapi> {
        // Any fetch error yields an empty RevolvingCreditBapi; it is not cached, so the next call
        // fetches again.
        return dataSource.getResource(router.getString(RevolvingCreditEndpoint.REVOLVING_CREDIT, id), object : TypeReference<RevolvingCreditBapi>() {})
            .cached(RevolvingCreditSituationKey(id))
            .onErrorReturnItem(RevolvingCreditBapi(null))
    }

    /**
     * The filter matches by key type, so entries for every id are invalidated together, not just
     * one.
     */
    fun evictCachedRevolvingCredit() {
        invalidate(RevolvingCreditEntryFilter)
    }
}
