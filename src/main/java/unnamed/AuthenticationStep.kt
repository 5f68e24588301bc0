/*
 * Enumerates the steps of an authentication flow, each paired with a fixed string value.
 */
package unnamed

/**
 * Each string value differs from its constant's name, so name and value are not interchangeable.
 */
enum class AuthenticationStep(val value: String) {
    DISPLAY_START_UP("displaySplashScreen"),
    DISPLAY_PASSWORD("displayPassword"),
    AUTHENTICATION("authent"),
    AUTHENTICATION_PASSWORD("authentPassword"),
    STRONG_AUTHENTICATION_SMS("authentForteSMS"),
    STRONG_AUTHENTICATION_EMAIL("authentForteEmail"),
    STRONG_AUTHENTICATION_SP("authentForteSP"),
    INPUT_SMS("inputSMS"),
    INPUT_EMAIL("inputEmail"),
    INPUT_SP("inputSP"),
    COLLECT_ECR("collectEcr");
}
