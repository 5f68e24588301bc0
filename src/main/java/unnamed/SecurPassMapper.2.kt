package unnamed

import fr.lantabex.pulsar.comm.bapi.model.securpass.SecurPassBapi

/**
 * A missing identification or identity yields null for its fields.
 */
fun SecurPassBapi.toSecurPassDomain(): SecurPassIdentification {
    return SecurPassIdentification(
        identification?.securPassId,
        identity?.technicalId,
        identity?.creationDate,
        identity?.activationDate,
        identity?.status
    )
}
