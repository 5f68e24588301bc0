package unnamed

/**
 * What the start of a SecurPass enrolment returns: the card to verify (null without a card), the
 * enrolment email and the authentication method already enrolled.
 */
data class StartEnrolmentData(
    val cardVerification: CardVerification? = null,
    val enrolmentEmail: String? = null,
    val enrolledAuthMethod: AuthMethod2? = null
)
