/*
 * Document id and label of an offer; the API constructor maps any missing field to an empty
 * string.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.signaturefolder.CheckOfferBapi

data class CheckOffer(
    val documentId: String,
    val label: String
) {
    constructor(dto: CheckOfferBapi) : this(
        documentId = dto.documentId?.id ?: "",
        label = dto.characteristics?.label ?: ""
    )
}
