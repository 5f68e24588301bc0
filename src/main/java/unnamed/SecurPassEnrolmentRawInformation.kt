package unnamed

/**
 * All fields default to UNKNOWN, null or empty, so no-argument construction works.
 */
data class SecurPassEnrolmentRawInformation(
    val roaStatus: EnrollmentStatus = EnrollmentStatus.UNKNOWN,
    val statusOfFirstSecurPass: AccountStatus = AccountStatus.UNKNOWN,
    val unlockDate: String? = null,
    val securPassList: MutableList<SecurPassIdentification> = mutableListOf()
)
