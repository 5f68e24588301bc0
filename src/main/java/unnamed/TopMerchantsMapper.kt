/*
 * Turns a top-merchants response into a subscription summary, keeping only merchants whose first
 * isSubscription attribute is "1".
 */
package unnamed

import fr.lantabex.pulsar.comm.meniga.model.merchant.MerchantsTopResultMeniga
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

internal object TopMerchantsMapper {
    fun map(
        merchantsTopResponseMeniga: MerchantsTopResultMeniga
    ): SubscriptionSummary {
        // With data present, subscriptions is null when topMerchants is null, and merchants with
        // no attributes are dropped. With no data, the fallback has no subscriptions and passes
        // the null data?.totalAmount to the amount factory.
        return merchantsTopResponseMeniga.data?.let {
            val subscriptions = it
                .topMerchants?.filter { topMerchant ->
                    topMerchant.customAttributes?.isSubscription?.get(0) == "1"
                }?.map { topMerchantInfo ->
                    MerchantTop(topMerchantInfo)
                }

            val total = Amount.fromDouble(it.totalAmount)


            SubscriptionSummary(subscriptions, total)
        } ?: SubscriptionSummary(null, Amount.fromDouble(merchantsTopResponseMeniga.data?.totalAmount))
    }
}
