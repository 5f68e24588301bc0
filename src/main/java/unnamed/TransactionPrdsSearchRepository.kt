/*
 * Builds a paged transaction search request for one account and returns its result through the
 * base repository's cache. The query parameters, the endpoint URI from the router and a type
 * reference go to the data source, and the response is cached per account and recovery key.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.transactionprd.TransactionPrdsSearchByAccountBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import timber.log.Timber
import io.reactivex.rxjava3.core.Single

/**
 * Repository for [TransactionEndpoint.TRANSACTION_PRD_SEARCH_BY_ACCOUNT_PRD_ID].
 */
class TransactionPrdsSearchRepository(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: HalResourceRequest
) : CachedResourceRepository<HalResource>(cacheManager, router, dataSource) {

    companion object {
        private const val ACCOUNT_PRD_ID_PARAM = "accountPrdId"
        private const val RECOVERY_KEY_PARAM = "recoveryKey"
        private const val PAGE_SIZE_PARAM = "pageSize"
    }

    /**
     * Search [TransactionPrdsSearchByAccountBapi].
     *
     * @param accountPrdId account id
     * @param recoveryKey optional recovery id
     * @param pageSize pagesize
     */
    fun searchByAccountPrd(
        accountPrdId: String,
        recoveryKey: String?,
        pageSize: Int
    ): Single<TransactionPrdsSearchByAccountBapi> {
        // listOfNotNull drops the recovery key pair when it is null, so a first page sends only
        // accountPrdId and pageSize, e.g. a pageSize of 20 is sent as "20".
        val params = listOfNotNull(
            ACCOUNT_PRD_ID_PARAM to accountPrdId,
            PAGE_SIZE_PARAM to pageSize.toString(),
            recoveryKey?.let { RECOVERY_KEY_PARAM to it }
        )
        val endpoint = TransactionEndpoint.TRANSACTION_PRD_SEARCH_BY_ACCOUNT_PRD_ID

        val resource = dataSource.getResource(
            router.buildUri(endpoint),
            TransactionPrdsResponseTypeReference(),
            params,
            emptyList()
        )
        Timber.d("Get resource for uri $endpoint with params $params. Return type is ${TransactionPrdsLogTypeReference().type}")
        // Cache entries are keyed by account and recovery key, so each page of an account is
        // stored separately.
        return withCache(resource, TransactionsResourceKey(accountPrdId, recoveryKey))
    }

    private class TransactionPrdsResponseTypeReference : TypeReference<TransactionPrdsSearchByAccountBapi>()
    private class TransactionPrdsLogTypeReference : TypeReference<TransactionPrdsSearchByAccountBapi>()
}
