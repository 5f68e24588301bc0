package unnamed

enum class ProductType(val title: Int) {
	CREDITS(me7.o),
	INSURANCES(me7.p),
	SAVINGS(me7.q);

	companion object {

		/**
		 * Only the three matching features map here; any other value returns null.
		 */
		fun fromFeature(feature: hy8): ProductType? {
			return when (feature) {
				hy8.CREDITS -> CREDITS
				hy8.INSURANCES -> INSURANCES
				hy8.SAVINGS -> SAVINGS
				else -> null
			}
		}
	}
}
