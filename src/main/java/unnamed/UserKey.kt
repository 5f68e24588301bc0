package unnamed

/**
 * Disk-cache key of a user's resource: one entry per user id and secondary identifier.
 */
data class UserKey(val userId: String, val secondaryIdentifier: String) : SessionState
