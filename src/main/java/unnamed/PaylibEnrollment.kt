/*
 * Holds a phone number, adhesion id, transfer account and amount limit, each defaulting when
 * omitted.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

data class PaylibEnrollment(
    val phoneNumber: String = "",
    val paylibAdhesionId: AdhesionId = AdhesionId(),
    val account: TransferAccount = TransferAccount(),
    val amountLimit: Amount = Amount()
)
