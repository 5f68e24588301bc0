package unnamed

import fr.lantabex.pulsar.comm.ria.model.subscriptionmanagement.OfferCategoryRia

/**
 * The selected offers category: its offers shown on mobile, with their links for the bank, and the
 * footnotes shown under them, one a line, and the link to all its products with its label. A
 * category not found gives no offers, no footnote and no link.
 */
data class OfferDetailCategory(
    val cards: List<OffersCardEntity>,
    val footnote: String,
    val linkLabel: String = "",
    val linkUrl: String = ""
) {

    constructor(offerCategory: OfferCategoryRia?, bankCode: String) : this(
        cards = offerCategory?.let { OfferCategory(it, bankCode).cards }.orEmpty(),
        footnote = offerCategory?.footnotes.orEmpty().joinToString("\n"),
        linkLabel = offerCategory?.linkToAllLabel.orEmpty(),
        linkUrl = offerCategory?.linkToAllUrl.orEmpty()
    )
}
