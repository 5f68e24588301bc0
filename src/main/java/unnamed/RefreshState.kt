package unnamed

/**
 * Where a pull-to-refresh of the synthesis stands: started, done, or failed (the user may retry).
 */
enum class RefreshState {
    PENDING,
    SUCCESS,
    RETRY
}
