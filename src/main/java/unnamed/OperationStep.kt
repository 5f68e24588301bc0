package unnamed

/**
 * Where an out-of-band operation stands: waiting for the user, confirmed, expired or denied. Each
 * step has its own description.
 */
enum class OperationStep {
    TO_CONFIRM,
    CONFIRMED,
    EXPIRED,
    DENIED
}
