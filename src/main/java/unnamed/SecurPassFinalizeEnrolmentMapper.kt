/*
 * Turns a finalize enrolment interaction response into finalize enrolment data.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.securpass.SecurPassFinalizeEnrolmentInteractionBapi

internal object SecurPassFinalizeEnrolmentMapper {

    fun map(it: SecurPassFinalizeEnrolmentInteractionBapi) = it.toFinalizeEnrolmentData()
}
