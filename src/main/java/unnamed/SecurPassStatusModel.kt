package unnamed

/**
 * The server's SecurPass status of the user: the enrolment information, the eligibility and where
 * the enrolment is provisioned from.
 */
internal data class SecurPassStatusModel(
    val enrolment: SecurPassEnrolmentRawInfo,
    val eligibilityStatus: EligibilityStatus2,
    val provisionSource: ProvisionSource
)
