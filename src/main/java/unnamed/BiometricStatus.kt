/*
 * Lists two biometric states: a disabled screen lock and unavailable biometrics.
 */
package unnamed

enum class BiometricStatus {
    UNSAFE_SCREENLOCK_DISABLE,
    BIOMETRIC_UNAVAILABLE
}
