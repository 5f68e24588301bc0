package unnamed

/**
 * Internal, so these three states are never visible outside this module.
 */
internal enum class ConfirmationStatus {
    CONFIRMED, EXPIRED, DENIED
}
