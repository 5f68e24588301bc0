package unnamed

import fr.lantabex.pulsar.comm.ria.model.subscriptionmanagement.OffersRia
import io.reactivex.rxjava3.core.Single

class OffersRepository(private val riaApiFacade: OffersResource,
                       private val configuration: AppConfiguration) {

    /**
     * Picks the offers source for the market. Any market not listed uses the generic offers.
     */
    private fun getSingleOffersRia(customerMarketingMarket: CustomerMarketingMarket): Single<OffersRia> = when (customerMarketingMarket) {
        CustomerMarketingMarket.IMMP -> riaApiFacade.offersImmp
        CustomerMarketingMarket.PRO -> riaApiFacade.offersPro
        CustomerMarketingMarket.ENT -> riaApiFacade.offersEnt
        CustomerMarketingMarket.ESI -> riaApiFacade.offersEsi
        CustomerMarketingMarket.LS -> riaApiFacade.offersLs
        else -> riaApiFacade.offers
    }

    fun getSingleOffers(customerMarketingMarket: CustomerMarketingMarket): Single<OffersEntity> =
            getSingleOffersRia(customerMarketingMarket).map { OffersEntity(it) }

    /**
     * offerCategory is the first category whose title equals the selection. It is null when none
     * matches or when categories is null.
     */
    fun getOffersDetailCategory(categorySelected: String, customerMarketingMarket: CustomerMarketingMarket): Single<OfferDetailCategory> =
            getSingleOffersRia(customerMarketingMarket).map {
                OfferDetailCategory(
                        offerCategory = it.categories?.find { it.title == categorySelected },
                        bankCode = configuration.user.bankCode)}

    /**
     * Same source as getSingleOffers, but the bank code is also passed into the entity.
     */
    fun getOffersWithCards(customerMarketingMarket: CustomerMarketingMarket): Single<OffersEntity> =
            getSingleOffersRia(customerMarketingMarket).map {
                OffersEntity(it, configuration.user.bankCode)
            }
}
