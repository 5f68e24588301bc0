package unnamed

internal class TopMerchantsRepository(private val merchantApi: MerchantsTopProvider) {

    fun fetchTopMerchants(
        periodFrom: String,
        periodTo: String
    ): AsyncResult<SubscriptionSummary> {
        // Callers receive SubscriptionSummary, never the raw Meniga result type.
        return merchantApi.fetchTopMerchants(periodFrom, periodTo)
            .map(TopMerchantsMapper::map)
    }
}
