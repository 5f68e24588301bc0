package unnamed

/**
 * The authentication factor a recoverable login error happened on.
 */
enum class LoginType {
    PASSWORD,
    SMS,
    EMAIL,
    SECURPASS
}
