package unnamed

/**
 * All results come wrapped in ok8; updateQuote hands back a WiseQuote.
 */
interface QuoteRepository {

    fun getOffers(): ok8<OffersResponse>

    fun updateQuote(quote: WiseQuote): ok8<WiseQuote>

    fun getProfiles(): ok8<FaqSection>
}
