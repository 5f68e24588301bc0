/*
 * Decides whether enrolment is required from the origin type, the onboarding flag and a provision
 * source that is checked against the app configuration.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.securpass.EnrolmentOriginType

/**
 * Checks enrollment eligibility
 */
internal class EnrolmentEligibilityChecker(private val configuration: AppConfiguration) {

    /**
     * OTP_MAIL follows the mandatory OTP mail setting; any other source, null included, follows
     * the Securpass setting.
     */
    private fun isEligibleForType(eligibilityType: ProvisionSource?) =
        when (eligibilityType) {
            ProvisionSource.OTP_MAIL -> configuration.isMandatoryOtpMailEnrolment()
            else -> configuration.isSecurpassEnabled()
        }

    fun isEnrolmentRequired(
        isFromOnBoarding: Boolean,
        eligibilityType: ProvisionSource?,
        enrolmentOriginType: EnrolmentOriginType
    ): Boolean {

        // Only a DEFAULT origin coming from onboarding with an eligible source yields false. For
        // example, DEFAULT, onboarding and OTP_MAIL with mandatory OTP mail on gives false, while
        // any non-DEFAULT origin gives true.
        return ((enrolmentOriginType == EnrolmentOriginType.DEFAULT
                && (isFromOnBoarding.not() || isEligibleForType(eligibilityType).not())
                || enrolmentOriginType != EnrolmentOriginType.DEFAULT))
    }
}
