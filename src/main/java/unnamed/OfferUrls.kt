package unnamed

internal object OfferUrls {
    /**
     * Each path holds one %s placeholder, filled by String.format with a caller-chosen segment.
     * The paths are relative and carry no host.
     */
    private val OFFER_URLS: Map<TextSource, String> = mapOf(
        SubscriptionOfferKey.OFFERS to ("/resources/offers/subscription/offers-data/prod/%s/offersData.json"),
        SubscriptionOfferKey.OFFERS_PRO to ("/resources/offers/subscription/offers-data/prod/%s/proOffersData.json"),
        SubscriptionOfferKey.OFFERS_ENT to ("/resources/offers/subscription/offers-data/prod/%s/entOffersData.json"),
        SubscriptionOfferKey.OFFERS_ESI to ("/resources/offers/subscription/offers-data/prod/%s/assoOffersData.json"),
        SubscriptionOfferKey.OFFERS_LS to ("/resources/offers/subscription/offers-data/prod/%s/splsOffersData.json"),
        SubscriptionOfferKey.OFFERS_IMMP to ("/resources/offers/subscription/offers-data/prod/%s/immpOffersData.json")
    )

    fun getOfferUrls() = OFFER_URLS
}
