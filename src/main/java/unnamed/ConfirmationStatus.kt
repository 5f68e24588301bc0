package unnamed

/**
 * How a SecurPass operation ended: confirmed, expired or denied.
 */
enum class ConfirmationStatus {
    CONFIRMED, EXPIRED, DENIED
}
