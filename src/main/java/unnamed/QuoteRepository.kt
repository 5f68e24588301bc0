package unnamed

import io.reactivex.rxjava3.core.Single

/**
 * All results come wrapped in Single; updateQuote hands back a WiseQuote.
 */
interface QuoteRepository {

    fun getOffers(): Single<CurrenciesEntity>

    fun updateQuote(quote: WiseQuote): Single<WiseQuote>

    fun getProfiles(): Single<FaqSection>
}
