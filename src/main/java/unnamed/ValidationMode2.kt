/*
 * Four validation modes: normal, OTP, roaming or reset.
 */
package unnamed

enum class ValidationMode2 {
    NORMAL,
    VALIDATE_OTP,
    VALIDATE_ROAMING,
    VALIDATE_RESET
}
