package unnamed

/**
 * The tabs of the subscription management screen, with the label each tab shows.
 */
enum class SubscriptionManagementViewPagerItem(private val label: String) {
    OFFERS("Offres"),
    OFFERS_PART("Offres particuliers"),
    OFFERS_PRO("Offres professionnels"),
    MY_REQUESTS("Mes demandes");

    fun getLabel(): String = label
}
