/*
 * Pairs a PIN code creation response status with its label text.
 */
package unnamed

import fr.lantabex.pulsar.comm.ResponseStatus

data class SetPinCodeCreationResponseModel(
    val code: ResponseStatus,
    val label: String
)
