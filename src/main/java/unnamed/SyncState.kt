package unnamed

/**
 * A synchronization's state: a request's progress (IN_PROGRESS, SUCCESS, FAILURE), or the user's
 * PFM synchronization (INELIGIBLE, NOT_SYNCHRONIZED, IN_PROGRESS, SYNCHRONIZED). No idle value.
 */
enum class SyncState {
    IN_PROGRESS, SUCCESS, FAILURE, INELIGIBLE, NOT_SYNCHRONIZED, SYNCHRONIZED
}
