/*
 * Subscription product kinds, each holding a string resource id for its title.
 */
package unnamed

enum class ProductType(val title: Int) {
	CREDITS(R.string.subscription_hub_credits),
	INSURANCES(R.string.subscription_hub_insurances),
	SAVINGS(R.string.subscription_hub_savings);

	companion object {

		/**
		 * Flags other than the three listed map to null.
		 */
		fun fromFeature(feature: SubscriptionFlag): ProductType? {
			return when (feature) {
				SubscriptionFlag.CREDITS -> CREDITS
				SubscriptionFlag.INSURANCES -> INSURANCES
				SubscriptionFlag.SAVINGS -> SAVINGS
				else -> null
			}
		}
	}
}
