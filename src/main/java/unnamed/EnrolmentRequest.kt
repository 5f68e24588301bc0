package unnamed

/**
 * What a SecurPass enrolment request is made of: this device's technical id, the customer session
 * (ecrId, bank code), the card and its control token, the chosen name and the enrolment origin.
 */
data class EnrolmentRequest(
    val technicalId: String,
    val ecrId: String,
    val bankCode: String,
    val cardId: String,
    val friendlyName: String?,
    val controlToken: String?,
    val enrolmentOriginCode: String,
    val enrolmentOriginLabel: String
)
