package unnamed

import fr.lantabex.pulsar.comm.bapi.model.securpass.SecurPassStartEnrolmentInteractionBapi

internal object SecurPassStartEnrolmentMapper {

    /**
     * Kept as a function so callers can pass it as a method reference.
     */
    fun map(it: SecurPassStartEnrolmentInteractionBapi) = it.toStartEnrolmentData()
}
