/*
 * Holds offer categories and a footnote built from an OffersRia, where null categories become an
 * empty list and a null footnote becomes an empty string.
 */
package unnamed

import fr.lantabex.pulsar.comm.ria.model.subscriptionmanagement.OffersRia

data class OffersEntity(
    val categories: List<OfferCategory>,
    val footnote: String
)
{
    constructor(offersRia: OffersRia) : this(
        offersRia.categories?.map { OfferCategory(it) } ?: emptyList(),
        offersRia.footnote ?: ""
    )

    constructor(offersRia: OffersRia, bankCode: String) : this(
        offersRia.categories?.map { OfferCategory(it, bankCode) } ?: emptyList(),
        offersRia.footnote ?: ""
    )
}
