package unnamed

/**
 * Whether SecurPass validation can run in the app (in band), needs a reinstallation, or is not available.
 */
enum class SecurPassInbandStatus {
    INBAND,
    REINSTALLATION,
    NOT_AVAILABLE
}
