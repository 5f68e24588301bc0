/*
 * Turns a possibly null RIA offer category into a display entity whose fields are never null.
 * Empty strings or an empty list stand in when data is absent.
 */
package unnamed

import fr.lantabex.pulsar.comm.ria.model.subscriptionmanagement.OfferCategoryRia

data class OffersDetailCategoryEntity(
    val title: String,
    val cards: List<OffersCardEntity>,
    val linkLabel: String,
    val linkUrl: String,
    val footnote: String
) {

    /**
     * Only cards whose displayOnMobile is exactly true are kept, so null counts as hidden. The
     * bank code goes into each card and into the link. Footnotes ["a","b"] become "a\nb".
     */
    constructor(offerCategoryRia: OfferCategoryRia?, bankCode: String) : this(
        title = offerCategoryRia?.title ?: "",
        cards = offerCategoryRia?.cards
            ?.filter { it.displayOnMobile == true }
            ?.map { offerCardRia ->
                OffersCardEntity(offerCardRia, bankCode)
            } ?: emptyList(),
        linkLabel = offerCategoryRia?.linkToAllLabel ?: "",
        // The bank code placeholder in the link is matched case-insensitively
        linkUrl = offerCategoryRia?.linkToAllUrl?.replace("##CodeEtab##", bankCode, ignoreCase = true) ?: "",
        footnote = offerCategoryRia?.footnotes?.joinToString("\n") ?: ""
    )
}
