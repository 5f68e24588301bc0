package unnamed

import fr.lantabex.pulsar.sdk.domain.model.securpass.SecurPassEnrolmentStatus

/**
 * A repository of SecurPass related information.
 */
interface SecurPassRepository3 {

    /**
     * @return the status of the SecurPass enrolment.
     */
    fun getStatus(): ok8<SecurPassEnrolmentStatus>

    fun getDetails(): ok8<ServerBand>

    /**
     * Per the declared type, the emitted value may be null when nothing is pending.
     */
    fun getPendingRequest(): ok8<DeviceTransferType?>
}
