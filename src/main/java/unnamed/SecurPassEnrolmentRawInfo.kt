/*
 * Statuses default to UNKNOWN, and each instance gets its own new mutable identification list by
 * default.
 */
package unnamed

data class SecurPassEnrolmentRawInfo(
    val enrollmentStatus: EnrollmentStatus = EnrollmentStatus.UNKNOWN,
    val accountStatus: SecurPassStatus = SecurPassStatus.UNKNOWN,
    val unlockDate: String? = null,
    val securPassIdentifications: MutableList<SecurPassIdentification> = mutableListOf()
)
