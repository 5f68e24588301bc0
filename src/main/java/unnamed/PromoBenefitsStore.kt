/*
 * Loads promo benefits from the card service by a fixed file name. The benefits property is a
 * separate mutable holder that loading does not fill.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

class PromoBenefitsStore(private val cardRepository: CardService) {

    var benefits: List<VisaPromoBenefits> = emptyList()

    fun loadPromoBenefits(): Single<List<VisaPromoBenefits>> =
        cardRepository.getDocumentsList(PROMO_BENEFIT_FILENAME)

    companion object {
        private const val PROMO_BENEFIT_FILENAME = "promo_benefits.json"
    }
}
