/*
 * Maps any throwable, whatever its type, to SecurPassEnrolmentStatus.Unknown; the full-status
 * cache uses it as its error value.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.securpass.SecurPassEnrolmentStatus

object FullStatusErrorMapper : (Throwable) -> SecurPassEnrolmentStatus {
    override fun invoke(it: Throwable): SecurPassEnrolmentStatus {
        return SecurPassEnrolmentStatus.Unknown
    }
}
