package unnamed

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.searchbalance.SearchBalanceBapi
import fr.lantabex.pulsar.comm.bapi.model.searchbalance.SearchBalanceBatchBapi
import fr.lantabex.pulsar.comm.bapi.model.searchbalance.SearchBalanceBatchCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.searchbalance.SearchBalanceBatchRootBapi
import fr.lantabex.pulsar.comm.bapi.model.searchbalance.SearchBalanceCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlin.Pair

/**
 * Holder for batch search balance API.
 *
 * @param cacheManager - cache manager.
 * @param router - router.
 * @param dataSource - bapi data source.
 */
class SearchBalanceRepository(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: HalResourceRequest
) : CachedResourceRepository<HalResource>(
    cacheManager,
    router,
    dataSource) {

    /**
     * Search balance batch operation.
     *
     * @param ids - list of id and type pairs of products
     * @return - batch response bapi root
     */
    fun searchBalanceBatch(ids: List<Pair<String, String>>): Single<SearchBalanceBatchRootBapi> {
        // Each pair becomes one entry, and both IdBapi fields take first and second from that pair. An
        // empty list sends a batch with no entries.
        val characteristics =
            SearchBalanceBatchBapi(
            SearchBalanceBatchCharacteristicsBapi(
            ids.map { SearchBalanceBapi(
                            SearchBalanceCharacteristicsBapi(
                                IdBapi(it.first, it.second),
                                IdBapi(it.first, it.second))) }))
        // Keeps the generic root type available when the response is read.
        val type = SearchBalanceBatchTypeReference()

        // The mapper is built with the same ids that were sent, in the same order.
        return execute(dataSource.postResource(router.buildUrl(BapiOperation.ACCOUNT_PRD_SEARCHBALANCEBATCH),
            type,
            characteristics,
            emptyList(),
            emptyList()) ,
            SearchBalanceBatchMapper(ids))

    }

    /** The answer of the request, through the mapper. */
    private fun <R : Any, M : Any> execute(request: Single<R>, mapper: Function<R, M>): Single<M> = request.map(mapper)

    /**
     * Drops the cached balances whose keys the filter accepts.
     */
    fun evictCache(filter: (SessionState) -> Boolean) = cacheManager.removeResourcesIf(filter)
}
