/*
 * Holds the path template for each offers endpoint. Each template contains one %s placeholder, so
 * a value must be formatted in before the path can be used.
 */
package unnamed

internal object OfferUrls {
    private val OFFER_URLS: Map<TextSource, String> = mapOf(
        OffersEndpoint.OFFERS to ("/resources/offers/subscription/offers-data/prod/%s/offersData.json"),
        OffersEndpoint.OFFERS_PRO to ("/resources/offers/subscription/offers-data/prod/%s/proOffersData.json"),
        OffersEndpoint.OFFERS_ENT to ("/resources/offers/subscription/offers-data/prod/%s/entOffersData.json"),
        OffersEndpoint.OFFERS_ESI to ("/resources/offers/subscription/offers-data/prod/%s/assoOffersData.json"),
        OffersEndpoint.OFFERS_LS to ("/resources/offers/subscription/offers-data/prod/%s/splsOffersData.json"),
        OffersEndpoint.OFFERS_IMMP to ("/resources/offers/subscription/offers-data/prod/%s/immpOffersData.json")
    )

    /**
     * Returns the same read-only six-entry map on every call, keyed by OffersEndpoint values.
     */
    fun getOfferUrls() = OFFER_URLS
}
