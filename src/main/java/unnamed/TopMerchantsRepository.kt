/*
 * Fetches top merchants for a period from the provider and maps each response into a
 * SubscriptionSummary. An error from the provider passes through the map unchanged.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

class TopMerchantsRepository(private val merchantApi: MerchantsTopProvider) {

    fun fetchTopMerchants(
        periodFrom: String,
        periodTo: String
    ): Single<SubscriptionSummary> {
        return merchantApi.fetchTopMerchants(periodFrom, periodTo)
            .map(TopMerchantsMapper::map)
    }
}
