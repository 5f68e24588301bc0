package unnamed

interface ReceiptOfferSource {

    /**
     * Offers come back as lists of lh2 wrapped in ok8.
     */
    fun observeOffers(): ok8<List<lh2>>

}
