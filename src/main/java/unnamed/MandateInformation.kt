/*
 * Nullable mandate fields, with a secondary constructor that maps a MandateInformationBapi DTO.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.debiting.MandateInformationBapi

data class MandateInformation(
    val reference: String?,
    val id: String?,
    val entityCode: String?
) {
    /**
     * A null mandateId gives null id and entityCode.
     */
    constructor(dto: MandateInformationBapi) : this(
        reference = dto.uniqueMandateReference,
        id = dto.mandateId?.id,
        entityCode = dto.mandateId?.entityCode
    )
}
