/*
 * Fetches a subscription summary and per-subscription transactions through two repositories. It
 * keeps the last fetched summary so that later id lookups read from memory.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

class MerchantSubscriptionsViewModel(
    private val merchantRepository: TopMerchantsRepository,
    private val transactionRepository: TransactionRepository
) {

    /**
     * Starts empty and is replaced only when a getSubscriptions Single succeeds.
     */
    private var merchantTopEntity: SubscriptionSummary = SubscriptionSummary()

    /**
     * Before any successful fetch, or for an unknown id, this returns a blank MerchantTop
     * instead of null.
     */
    fun getSubscriptionById(id: String): MerchantTop =
        merchantTopEntity.findMerchantById(id) ?: MerchantTop()


    /**
     * The cache is set in doOnSuccess, so it runs only once the result is subscribed and succeeds;
     * an error leaves the previous summary.
     */
    fun getSubscriptions(dateFrom: String, dateTo: String): Single<SubscriptionSummary> =
        merchantRepository.fetchTopMerchants(dateFrom, dateTo)
            .doOnSuccess {
                merchantTopEntity = it
            }

    /**
     * Passed straight through; the result is not cached.
     */
    fun getSubscriptionTransactions(
        subscriptionId: String, dateFrom: String, dateTo: String
    ): Single<Pair<Int, List<Transaction2>>> =
        transactionRepository.getMerchantTransactions(subscriptionId, dateFrom, dateTo)



}
