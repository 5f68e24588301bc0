package unnamed

/**
 * Why biometry can't be used: no usable biometric hardware or enrolment, or no secure screen lock.
 */
enum class BiometricErrorType {
    BIOMETRIC_UNAVAILABLE,
    UNSAFE_SCREENLOCK_DISABLE
}
