package unnamed

/**
 * The disk-cache key of the data of one user (connection id and secondary identifier).
 */
data class UserCacheKey(val connectionId: String, val secondaryId: String) : SessionState {

    override fun serialize(): String = "$PREFIX${connectionId}_$secondaryId"

    companion object {
        private const val PREFIX = "user_"

        /** Whether a disk-cache entry belongs to a user. */
        fun isUserScoped(fileName: CharSequence): Boolean = fileName.startsWith(PREFIX)
    }
}
