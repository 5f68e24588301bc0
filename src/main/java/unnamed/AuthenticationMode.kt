package unnamed

/** How the SecurPass SDK authenticates a request; mapped one-to-one to the SDK's own modes. */
enum class AuthenticationMode {
    NORMAL,
    VALIDATE_OTP,
    VALIDATE_ROAMING,
    VALIDATE_RESET
}
