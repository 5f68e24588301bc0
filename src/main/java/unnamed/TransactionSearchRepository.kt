/*
 * Fetches transaction search results by contract or by card and caches them through the parent
 * repository. Each search builds query parameters and asks the data source for a resource at the
 * router's URI for its search mode. It then logs the request and wraps the resource with withCache
 * under a key built from the search inputs. The TypeRef classes give the data source the full
 * generic result type, while the LogType classes only feed the log message.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.transactions.TransactionsSearchByCardBapi
import fr.lantabex.pulsar.comm.bapi.model.transactions.TransactionsSearchByContractBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import timber.log.Timber
import io.reactivex.rxjava3.core.Single

class TransactionSearchRepository(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: HalResourceRequest
) : CachedResourceRepository<HalResource>(cacheManager, router, dataSource) {

    class ContractSearchTypeRef : TypeReference<TransactionsSearchByContractBapi>()
    class ContractSearchLogType : TypeReference<TransactionsSearchByContractBapi>()

    class CardSearchTypeRef : TypeReference<TransactionsSearchByCardBapi>()
    class CardSearchLogType : TypeReference<TransactionsSearchByCardBapi>()

    fun searchByContract(contractId: String, recoveryKey: String?, pageSize: Int): Single<TransactionsSearchByContractBapi> {
        /**
         * listOfNotNull drops the recoveryKey pair when it is null, so ("c1", null, 20) yields
         * only the contractId and pageSize pairs.
         */
        val urlParams = listOfNotNull(
            "contractId" to contractId,
            "pageSize" to pageSize.toString(),
            recoveryKey?.let { "recoveryKey" to recoveryKey }
        )
        val resource = dataSource.getResource(
            router.buildUri(SearchMode.SEARCH_BYCONTRACT), ContractSearchTypeRef(), urlParams, emptyList()
        )
        Timber.d("Get resource for uri ${SearchMode.SEARCH_BYCONTRACT} with params $urlParams. Return type is ${ContractSearchLogType().type}")
        return withCache(
            resource,
            TransactionsResourceKey(contractId, recoveryKey)
        )
    }

    fun searchByCard(cardId: String, incurPeriod: String, recoveryKey: String?, pageSize: Int): Single<TransactionsSearchByCardBapi> {
        val urlParams = listOfNotNull(
            "cardId" to cardId,
            "outstandingAmountPeriod" to incurPeriod,
            "pageSize" to pageSize.toString(),
            recoveryKey?.let { "recoveryKey" to recoveryKey }
        )
        val resource = dataSource.getResource(
            router.buildUri(SearchMode.SEARCH_BYCARD), CardSearchTypeRef(), urlParams, emptyList()
        )
        Timber.d("Get resource for uri ${SearchMode.SEARCH_BYCARD} with params $urlParams. Return type is ${CardSearchLogType().type}")
        return withCache(
            resource,
            CardTransactionsResourceKey(cardId, incurPeriod, recoveryKey)
        )
    }

    companion object
}
