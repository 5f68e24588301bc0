/*
 * Maps a subscription tab and the customer's market to a French market label, "particulier" or
 * "professionnel". The two offer tabs force their own label, and every other tab follows the
 * market. Any market other than PART gives "professionnel".
 */
package unnamed

object CustomerLabelResolver {
    fun resolveLabel(
        subscriptionManagementViewPagerItem: SubscriptionManagementViewPagerItem,
        customerMarketingMarket: ContractCategory2,
    ): String {
        return when (subscriptionManagementViewPagerItem) {
            SubscriptionManagementViewPagerItem.OFFERS_PART -> {
                "particulier"
            }
            SubscriptionManagementViewPagerItem.OFFERS_PRO -> {
                "professionnel"
            }
            else -> {
                // Other tabs follow the customer's own market
                if (customerMarketingMarket == ContractCategory2.PART) "particulier" else "professionnel"
            }
        }
    }

    /**
     * Repeats the offer-tab cases of resolveLabel and then delegates to it, so both functions
     * return the same label for every input.
     */
    fun getLabel(
        subscriptionManagementViewPagerItem: SubscriptionManagementViewPagerItem,
        customerMarketingMarket: ContractCategory2,
    ): String {
        return when (subscriptionManagementViewPagerItem) {
            SubscriptionManagementViewPagerItem.OFFERS_PART -> {
                "particulier"
            }
            SubscriptionManagementViewPagerItem.OFFERS_PRO -> {
                "professionnel"
            }
            else -> {
                resolveLabel(subscriptionManagementViewPagerItem, customerMarketingMarket)
            }
        }
    }
}
