package unnamed

import io.reactivex.rxjava3.core.Single

interface ReceiptOfferSource {

    /**
     * Offers come back as lists of IncomeDebiting wrapped in Single.
     */
    fun observeOffers(): Single<List<IncomeDebiting>>

}
