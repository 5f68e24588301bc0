/*
 * Enumerates three biometric actions: enrolment, PIN change and biometric activation.
 */
package unnamed

enum class BiometricAction {
    ENROLMENT, CHANGE_PIN, ACTIVATE_BIOMETRIC
}
