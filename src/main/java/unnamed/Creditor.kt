/*
 * Creditor model; the secondary constructor copies the label and the SEPA identifier from the BAPI
 * object.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.debiting.CreditorBapi

data class Creditor(
    val creditorLabel: String?,
    val sepaCreditorIdentifier: String?
) {
    constructor(dto: CreditorBapi) : this(dto.creditorLabel, dto.sepaCreditorIdentifier)
}
