package unnamed

/**
 * Why the SecurPass PIN is asked for; screens pass it on as its ordinal.
 */
enum class AuthenticationFlowType {
    ENROLMENT,
    VALIDATION,
    LOGIN_VALIDATION,
    CHANGE_PIN,
    ACTIVATE_BIOMETRIC
}
