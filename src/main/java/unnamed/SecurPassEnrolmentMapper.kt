/*
 * Turns an enrolment request interaction response into activation data.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.securpass.SecurPassEnrolmentRequestInteractionBapi

internal object SecurPassEnrolmentMapper {

    fun map(it: SecurPassEnrolmentRequestInteractionBapi) = it.toActivationData()
}
