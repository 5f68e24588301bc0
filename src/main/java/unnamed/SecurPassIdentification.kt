/*
 * Holds a SecurPass identity's ids, creation and activation dates and status, all nullable.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.securpass.StatusBapi

data class SecurPassIdentification(
    val securPassId: String?,
    val technicalId: String?,
    val creationDate: String?,
    val activationDate: String?,
    val status: StatusBapi?
)
