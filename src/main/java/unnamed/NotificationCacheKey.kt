package unnamed

/**
 * Where the notification messages are cached.
 */
enum class NotificationCacheKey : SessionState {
    CHECK_NEW
}
