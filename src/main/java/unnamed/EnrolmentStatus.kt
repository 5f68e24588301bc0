package unnamed

import fr.lantabex.pulsar.sdk.domain.model.securpass.SecurPassEnrolmentStatus
import fr.lantabex.pulsar.sdk.domain.model.securpass.SecurPassEnrolmentType

/**
 * The enrolment statuses the SecurPass mock settings offer, each with the SDK status it stands
 * for (one instance each, so a status read back compares equal to its entry).
 */
enum class EnrolmentStatus(val sdkStatus: SecurPassEnrolmentStatus) {
    UNKNOWN(SecurPassEnrolmentStatus.Unknown),
    NOT_ENROLLED(SecurPassEnrolmentStatus.NotEnrolled()),
    ENROLLED_LOCALLY(SecurPassEnrolmentStatus.Enrolled(enrolmentType = SecurPassEnrolmentType.LOCALLY)),
    ENROLLED_ON_OTHER_DEVICE(SecurPassEnrolmentStatus.Enrolled(enrolmentType = SecurPassEnrolmentType.TRANSFER)),
    ON_VALIDATION(SecurPassEnrolmentStatus.Enrolled(enrolmentType = SecurPassEnrolmentType.LOCALLY, onValidation = true)),
    BLOCKED_STATUS(SecurPassEnrolmentStatus.Enrolled(enrolmentType = SecurPassEnrolmentType.LOCALLY, isLocked = true)),
    TEMPORARY_LOCKED_STATUS(SecurPassEnrolmentStatus.NotEnrolled(temporaryLocked = true));

    companion object {
        /** The entry saved under [value] (its name or its SDK status's text); UNKNOWN otherwise. */
        fun fromValue(value: String): EnrolmentStatus =
            values().firstOrNull { it.name == value || it.sdkStatus.toString() == value } ?: UNKNOWN
    }
}
