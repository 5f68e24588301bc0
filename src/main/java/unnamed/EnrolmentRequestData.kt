/*
 * Immutable enrolment request fields, where technical id, friendly name and control token may be
 * null.
 */
package unnamed

data class EnrolmentRequestData(
    val technicalId: String?,
    val ecrId: String,
    val bankCode: String,
    val cardId: String,
    val friendlyName: String?,
    val controlToken: String?,
    val enrolmentOriginCode: String,
    val enrolmentOriginLabel: String
)
