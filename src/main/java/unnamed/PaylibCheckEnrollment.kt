/*
 * Holds an enrollment check result whose fields all have defaults, so PaylibCheckEnrollment() is a
 * not-enrolled value with empty strings.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

data class PaylibCheckEnrollment(
    val isEnrolled: Boolean = false,
    val amountLimit: Amount = Amount(),
    val paylibAdhesionId: AdhesionId = AdhesionId(),
    val phoneNumber: String = "",
    val accountId: String = "",
    val adhesionType: AdhesionType = AdhesionType(),
)
