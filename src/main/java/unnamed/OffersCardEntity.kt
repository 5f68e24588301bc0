/*
 * Offer card display model. The secondary constructor maps an OfferCardRia and turns nulls into
 * empty strings or false.
 */
package unnamed

import fr.lantabex.pulsar.comm.ria.model.subscriptionmanagement.OfferCardRia

data class OffersCardEntity(
    val title: String,
    val description: String,
    val picto: String,
    val headerMobile: Boolean,
    val deepLink: String,
    val link: String,
) {
    /**
     * Replaces bpce: with picto_ in the picto, and replaces ##CodeEtab## in the link with bankCode
     * ignoring case, so ##codeetab## becomes 12345.
     */
    constructor(offerCardRia: OfferCardRia, bankCode: String) : this(
        title = offerCardRia.title.orEmpty(),
        description = offerCardRia.text.orEmpty(),
        picto = offerCardRia.picto?.replace(oldValue = "bpce:", newValue = "picto_").orEmpty(),
        headerMobile = offerCardRia.headerMobile ?: false,
        deepLink = offerCardRia.linkToProductMobile.orEmpty(),
        link = offerCardRia.linkToProduct?.replace(oldValue = "##CodeEtab##", newValue = bankCode, ignoreCase = true)
            .orEmpty(),
    )

    companion object
}
