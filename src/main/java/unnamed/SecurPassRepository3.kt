package unnamed

import fr.lantabex.pulsar.sdk.domain.model.securpass.SecurPassEnrolmentStatus
import io.reactivex.rxjava3.core.Single

/**
 * A repository of SecurPass related information.
 */
interface SecurPassRepository3 {

    /**
     * @return the status of the SecurPass enrolment.
     */
    fun getStatus(): Single<SecurPassEnrolmentStatus>

    fun getDetails(): Single<ServerBand>

    /**
     * Per the declared type, the emitted value may be null when nothing is pending.
     */
    fun getPendingRequest(): Single<DeviceTransferType?>
}
