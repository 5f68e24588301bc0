/*
 * Maps each enrolment step to its relative endpoint path. The finalize and close paths hold a %s
 * placeholder, so each needs one argument formatted in before it is usable.
 */
package unnamed

object SecurPassEndpoints {

val endpoints: Map<TextSource, String> = mapOf(
    EnrolmentStep.CHECK_STATUS to "authenticationFactor/v1/securPass/securPassCheckStatus",
    EnrolmentStep.START_ENROLMENT to "authenticationFactor/v1/securPass/securPassStartEnrolment",
    EnrolmentStep.ENROLMENT_REQUEST to "authenticationFactor/v1/securPass/securPassEnrolmentRequest",
    EnrolmentStep.FINALIZE_ENROLMENT to "authenticationFactor/v1/securPass/%s/securPassFinalizeEnrolment",
    EnrolmentStep.CLOSE to "authenticationFactor/v1/securPass/%s"
)
}
