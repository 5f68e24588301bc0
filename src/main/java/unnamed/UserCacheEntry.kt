package unnamed

/**
 * The disk cache entry of a saved user (user id and secondary identifier), dropped when the user
 * is removed from the home carousel.
 */
data class UserCacheEntry(val userId: String, val clientHash: String) : SessionState
