package unnamed

/**
 * Why the SecurPass onboarding step starts an enrolment: a transfer from another device, a
 * reinstallation, the default self-service promotion, or an invitation from the agency.
 */
enum class OnboardingEnrolmentMode {
    TRANSFER,
    REINSTALL,
    DEFAULT,
    AGENCY_INVITATION;

    fun toPostTransferAction(): PostTransferAction = when (this) {
        TRANSFER -> PostTransferAction.TRANSFER
        REINSTALL -> PostTransferAction.REINSTALL
        else -> PostTransferAction.NOTHING
    }
}
