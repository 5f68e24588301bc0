package unnamed

import fr.lantabex.pulsar.comm.ria.model.subscriptionmanagement.OfferCategoryRia

/**
 * One category of the offers catalogue: its title, the name of its icon drawable and, when the bank
 * code is known, the offers shown on mobile with their links for that bank.
 */
data class OfferCategory(
    val title: String,
    val iconName: String,
    val cards: List<OffersCardEntity> = emptyList()
) {
    constructor(offerCategoryRia: OfferCategoryRia) : this(
        title = offerCategoryRia.title ?: "",
        iconName = offerCategoryRia.picto ?: ""
    )

    constructor(offerCategoryRia: OfferCategoryRia, bankCode: String) : this(
        title = offerCategoryRia.title ?: "",
        iconName = offerCategoryRia.picto ?: "",
        cards = offerCategoryRia.cards
            ?.filter { it.displayOnMobile == true }
            ?.map { OffersCardEntity(it, bankCode) } ?: emptyList()
    )
}
