package unnamed

import fr.lantabex.pulsar.sdk.domain.model.securpass.SecurPassEnrolmentStatus
import io.reactivex.rxjava3.core.Single

/**
 * A repository of SecurPass related information.
 */
interface SecurPassStatusSource {

    /**
     * @return the status of the SecurPass enrolment.
     */
    fun getEnrolmentStatus(): Single<SecurPassEnrolmentStatus>

    fun getEnrolmentDetails(): Single<ServerBand>

    fun getPendingRequest(): Single<DeviceTransferType>
}
