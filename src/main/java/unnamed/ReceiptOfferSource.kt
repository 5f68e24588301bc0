package unnamed

import io.reactivex.rxjava3.core.Single

interface ReceiptOfferSource {

    /**
     * Offers come back as lists of IncomeDebit wrapped in Single.
     */
    fun observeOffers(): Single<List<IncomeDebit>>

}
