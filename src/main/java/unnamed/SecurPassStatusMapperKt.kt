/*
 * Converts a SecurPass status response into a SecurPassStatusModel, tolerating a missing value at
 * any level of the nested check status. Enrolment status and unlock date come from the enrolment
 * information, and the account status from the identity of the first SecurPass entry. Eligibility
 * and provision source both come from the first eligibility status entry.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.securpass.SecurPassStatusBapi

internal fun SecurPassStatusBapi.toSecurPassModel(
    isOsDeprecated: Boolean
): SecurPassStatusModel {
    val securPassCheckStatusBapi = securPassCheckStatus
    val eligibilityStatusBapi = securPassCheckStatusBapi
        ?.enrolmentEligibility
        ?.eligibilityStatus
        ?.firstOrNull()
    val enrolmentStatus = securPassCheckStatusBapi?.enrolmentInformation?.status?.code
    val accountStatus = securPassCheckStatusBapi
        ?.enrolmentInformation
        ?.securPass
        ?.firstOrNull()
        ?.identity
        ?.status?.code
    val securPassIdentifications = mutableListOf<SecurPassIdentification>()
    // Every SecurPass entry is mapped, not just the first, and the list stays empty when the
    // enrolment information or its entries are absent.
    securPassCheckStatusBapi?.enrolmentInformation?.securPass?.forEach { securPass ->
        securPassIdentifications.add(securPass.toSecurPassDomain())
    }

    val enrolment = SecurPassEnrolmentRawInfo(
        enrollmentStatus = EnrollmentStatus.fromServerValue(enrolmentStatus),
        accountStatus = SecurPassStatus.fromServerValue(accountStatus),
        unlockDate = securPassCheckStatusBapi?.enrolmentInformation?.unlockDate,
        securPassIdentifications = securPassIdentifications,
    )

    // A missing eligibility entry falls back to UNDEFINED.
    val eligibilityStatus = eligibilityStatusBapi?.toEligibilityStatus(isOsDeprecated)
        ?: EligibilityStatus2.UNDEFINED
    val provisionSource = eligibilityStatusBapi?.eligibilityType?.code.let {
        ProvisionSource.fromServerCode(it)
    }
    return SecurPassStatusModel(enrolment, eligibilityStatus, provisionSource)
}
