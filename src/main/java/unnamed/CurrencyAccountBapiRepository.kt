package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import io.reactivex.rxjava3.core.Single

class CurrencyAccountBapiRepository(
    configuration: AppConfiguration,
    private val accountsPrdApi: SearchBalanceRepository,
    private val transactionsPrdApi: TransactionPrdsSearchRepository,
    private val urlParser: UrlUtils
) {

    /**
     * 25 is the fallback given to the configuration lookup for the page size.
     */
    private val pageSize: Int = configuration.getIntParam(AccountsParamKey.CLASSIC_PAGINATION_SIZE,
        25
    )

    // Recovery key of each next page, by account id and page number
    private val nextPageKeys = mutableMapOf<Pair<String, Int>, String>()

    /**
     * Fetches the balances of the given account products.
     *
     * @return account id to amount
     */
    fun fetchAmounts(ids: List<Pair<String, String>>): Single<Map<String, Amount?>> {
        return accountsPrdApi.searchBalanceBatch(ids)
                .map(BalanceResponseMapper)
    }

    /**
     * Fetches a page of transactions of an account
     *
     * @return `true` if there is a next page, with the transactions of the page
     */
    fun fetchPage(
            accountId: String,
            page: Int
    ): Single<Pair<Boolean, List<TransactionLight>>> {
        val tagKey = Pair(accountId, page)
        // A page with no stored key sends a null key. Page n has a key only after page n−1 loaded
        // with a next link, so pages must be fetched in order.
        val searchKey = nextPageKeys[tagKey]
        return transactionsPrdApi.searchByAccountPrd(accountId, searchKey, pageSize)
                .map { transactionsBapi ->
                    val transactions = transactionsBapi.operationIdResponseItem.orEmpty()
                            .map { TransactionLight(it) }
                    val link = transactionsBapi.links?.get("next")
                    if (link != null) {
                        // Example: page 1 returns a next link with recoveryKey=abc, which stores
                        // "abc" under (accountId, 2). A link without that parameter stores "".
                        nextPageKeys[Pair(accountId, page + 1)] =
                                urlParser.getQueryParameter(link, "recoveryKey").orEmpty()
                    }
                    // An empty link reports no next page but still stored a key above.
                    Pair(!link.isNullOrEmpty(), transactions)
                }
    }

    fun clear() {
        // Only cache entries matching ActivityEventFilter are evicted; nextPageKeys is kept.
        accountsPrdApi.evictCache(ActivityEventFilter)
    }
}
