/*
 * Builds easy-balance requests, sends them as POST calls through dataSource to paths from router,
 * and wraps each resulting Single with withCache under a key derived from the requested accounts.
 * The consolidated search is cached under a key for the whole account list, and the single-account
 * lookup under a per-account key. evictInvalidEntries drops every entry of either key type from
 * cacheManager and leaves other cached resources in place. The private TypeReference subclasses
 * tell the data source which response type to deserialize.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.account.AccountIdentificationBapi
import fr.lantabex.pulsar.comm.bapi.model.easybalance.EasyBalanceBapi
import fr.lantabex.pulsar.comm.bapi.model.easybalance.EasyBalanceCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.easybalance.EasyBalanceItemBapi
import fr.lantabex.pulsar.comm.bapi.model.easybalance.EasyBalanceItemCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.searchaccounteasybalance.AugmentedEasyBalanceBapi
import fr.lantabex.pulsar.comm.bapi.model.searchaccounteasybalance.SearchAccountEasyBalanceBapi
import fr.lantabex.pulsar.comm.bapi.model.searchaccounteasybalance.SearchAccountEasyBalanceCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import io.reactivex.rxjava3.core.Single

class EasyBalanceRepository(
        cacheManager: ResourceRegistry,
        router: Router,
        dataSource: HalResourceRequest
) : CachedResourceRepository<HalResource>(cacheManager, router, dataSource) {

    /**
     * @param accountIds : Identifiants des comptes souhaités
     * @param pfmIndicator : indicateur PFM transmis dans la recherche
     * @return Solde facile consolidé pour les [accountIds]
     */
    fun searchAccountEasyBalance(accountIds: List<IdBapi>, pfmIndicator: Boolean): Single<AugmentedEasyBalanceBapi> {
        // Each requested id is wrapped as an account identification, and the search
        // characteristics pair this list with pfmIndicator and an empty third list.
        val elementsToSearch = accountIds.map { AccountIdentificationBapi(it) }
        val searchAccountEasyBalanceBapi = SearchAccountEasyBalanceBapi(
            SearchAccountEasyBalanceCharacteristicsBapi(pfmIndicator, elementsToSearch, emptyList())
        )
        // Both trailing lists passed to postResource are empty here, and the response body is read
        // as AugmentedEasyBalanceBapi through the type reference.
        val searchRequest = dataSource.postResource(
            router.buildPath(EndpointType.SEARCH),
            SearchAccountEasyBalanceTypeRef(),
            searchAccountEasyBalanceBapi,
            emptyList(),
            emptyList()
        )
        // The cache key is built from the whole accountIds list, not from each id, so it serves
        // only a later call built from the same list.
        return withCache(searchRequest, EasyBalanceListResourceKey(accountIds))
    }

    fun getEasyBalance(accountId: IdBapi): Single<EasyBalanceBapi> {
        val easyBalanceBapi = EasyBalanceBapi(
            EasyBalanceCharacteristicsBapi(listOf(EasyBalanceItemCharacteristicsBapi(EasyBalanceItemBapi(accountId))))
        )
        // The body is a batch holding exactly one item for accountId, sent to the easy-balance
        // batch endpoint rather than the search endpoint.
        val searchRequest = dataSource.postResource(
            router.buildPath(AccountServiceKey.ACCOUNTS_EASYBALANCEBATCH),
            EasyBalanceTypeRef(),
            easyBalanceBapi,
            emptyList(),
            emptyList()
        )
        // Keyed by the single account id, separately from any list search that included the same
        // account.
        return withCache(searchRequest, EasyBalanceResourceKey(accountId))
    }

    /**
     * Removes every cached easy-balance entry of either key type, whatever accounts it covers.
     */
    fun evictInvalidEntries() {
        cacheManager.removeResourcesIf { key ->
            key is EasyBalanceResourceKey || key is EasyBalanceListResourceKey
        }
    }

    /**
     * Subclassing TypeReference keeps the generic response type available at runtime for Jackson
     * deserialization.
     */
    private class SearchAccountEasyBalanceTypeRef : TypeReference<AugmentedEasyBalanceBapi>()

    private class EasyBalanceTypeRef : TypeReference<EasyBalanceBapi>()
}
