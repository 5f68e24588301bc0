/*
 * Offer endpoints; each one exposes its parameter key through TextSource.getText.
 */
package unnamed

enum class OffersEndpoint(
   private val paramKey: String?
) : TextSource {
    OFFERS("offersUrlKey"),
    OFFERS_PRO("proOffersUrlKey"),
    OFFERS_ENT("entOffersUrlKey"),
    OFFERS_ESI("esiOffersUrlKey"),
    OFFERS_LS("lsOffersUrlKey"),
    OFFERS_IMMP("immpOffersUrlKey");

    override fun getText(): String? = paramKey
}
