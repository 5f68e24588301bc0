package unnamed

import fr.lantabex.pulsar.comm.bapi.model.securpass.EligibilityStatusBapi
import fr.lantabex.pulsar.comm.bapi.model.securpass.IneligibilityReasonTypeBapi
import fr.lantabex.pulsar.comm.bapi.model.securpass.ReasonTypeBapi
import org.junit.Assert.assertEquals
import org.junit.Test

/** SecurPass: the back end's ineligibility reasons, the OS check and the status codes decide what the enrolment screen offers. */
class SecurPassEligibilityRulesTest {
    private fun eligibility(vararg codes: String?, eligible: Boolean? = true, osDeprecated: Boolean = false) =
        EligibilityStatusBapi(eligibilityIndicator = eligible, reasonTypes = codes.map { ReasonTypeBapi(IneligibilityReasonTypeBapi(code = it)) })
            .toEligibilityStatus(osDeprecated)

    @Test
    fun combinedReasonsWinOverSingleOnesAndServerReasonsOverTheOs() {
        assertEquals(EligibilityStatus2.PHONE_NUMBER_CARD_AND_MAIL_MISSING, eligibility("4", "1", "2"))
        assertEquals(EligibilityStatus2.PHONE_NUMBER_AND_CARD_MISSING, eligibility("2", "1"))
        assertEquals(EligibilityStatus2.CARD_AND_MAIL_MISSING, eligibility("2", "4"))
        assertEquals(EligibilityStatus2.CARD_IS_MISSING, eligibility("2"))
        assertEquals(EligibilityStatus2.PHONE_NUMBER_IS_MISSING, eligibility("1", "4"))
        assertEquals(EligibilityStatus2.NOT_ALLOW_AGENCY, eligibility("3", osDeprecated = true))
        assertEquals(EligibilityStatus2.INTERNET_SERVICE_IS_MISSING, eligibility("5"))
        assertEquals(EligibilityStatus2.DEPRECATED_ANDROID_VERSION, eligibility("4", osDeprecated = true))
        assertEquals(EligibilityStatus2.ELIGIBLE, eligibility(null, ""))
        assertEquals(EligibilityStatus2.UNDEFINED, eligibility(eligible = null))
        assertEquals(EligibilityStatus2.UNDEFINED, eligibility(eligible = false))
    }

    @Test
    fun serverCodesMapToStatesAndUnknownCodesToTheirFallback() {
        assertEquals(EnrollmentStatus.ENROLLED, EnrollmentStatus.fromServerValue("0"))
        assertEquals(EnrollmentStatus.NOT_ENROLLED, EnrollmentStatus.fromServerValue("1"))
        assertEquals(EnrollmentStatus.BLOCKED_BY_AGENCY_STATUS, EnrollmentStatus.fromServerValue("3"))
        assertEquals(EnrollmentStatus.UNKNOWN, EnrollmentStatus.fromServerValue(null))
        assertEquals(SecurPassStatus.ON_VALIDATION, SecurPassStatus.fromServerValue("1"))
        assertEquals(SecurPassStatus.UNKNOWN, SecurPassStatus.fromServerValue("7"))
        assertEquals(ProvisionSource.OTP_MAIL, ProvisionSource.fromServerCode("2"))
        assertEquals(ProvisionSource.UNDEFINED, ProvisionSource.fromServerCode(null))
        assertEquals(EligibilityStatus2.NOT_ALLOW_AGENCY, EligibilityStatus2.fromStatus("Non ouvert pour l'établissement"))
        assertEquals(EligibilityStatus2.UNDEFINED, EligibilityStatus2.fromStatus("eligible"))
    }
}
