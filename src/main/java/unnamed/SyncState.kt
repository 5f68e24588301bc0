package unnamed

/**
 * Has no idle value, so callers must use one of these three.
 */
enum class SyncState {
    IN_PROGRESS, SUCCESS, FAILURE
}
