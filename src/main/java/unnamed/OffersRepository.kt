/*
 * Fetches offers from the offers resource, choosing the endpoint by contract category. It maps the
 * raw response into offer entities or into one category's detail. The three public methods share
 * getSingleOffersRia and differ only in their map step.
 */
package unnamed

import fr.lantabex.pulsar.comm.ria.model.subscriptionmanagement.OffersRia
import io.reactivex.rxjava3.core.Single

class OffersRepository(private val riaApiFacade: OffersResource,
                       private val configuration: AppConfiguration) {

    /**
     * IMMP, PRO, ENT, ESI and LS have dedicated endpoints. Any other category falls back to the
     * generic getOffers.
     */
    private fun getSingleOffersRia(customerMarketingMarket: ContractCategory2): Single<OffersRia> = when (customerMarketingMarket) {
        ContractCategory2.IMMP -> riaApiFacade.getOffersImmp()
        ContractCategory2.PRO -> riaApiFacade.getOffersPro()
        ContractCategory2.ENT -> riaApiFacade.getOffersEnt()
        ContractCategory2.ESI -> riaApiFacade.getOffersEsi()
        ContractCategory2.LS -> riaApiFacade.getOffersLs()
        else -> riaApiFacade.getOffers()
    }

    fun getSingleOffers(customerMarketingMarket: ContractCategory2): Single<OffersEntity> =
            getSingleOffersRia(customerMarketingMarket).map { OffersEntity(it) }

    /**
     * The category is matched by exact title equality, and the first match wins. When categories
     * are null or no title matches, offerCategory is null.
     */
    fun getOffersDetailCategory(categorySelected: String, customerMarketingMarket: ContractCategory2): Single<OfferDetailCategory> =
            getSingleOffersRia(customerMarketingMarket).map {
                OfferDetailCategory(
                        offerCategory = it.categories?.find { it.title == categorySelected },
                        bankCode = configuration.user.bankCode)}

    /**
     * Unlike getSingleOffers, this also passes the user's bank code to OffersEntity.
     */
    fun getOffersWithCards(customerMarketingMarket: ContractCategory2): Single<OffersEntity> =
            getSingleOffersRia(customerMarketingMarket).map {
                OffersEntity(it, configuration.user.bankCode)
            }
}
