package unnamed

/**
 * A value kept in the persistent store: its JSON and the time, in epoch milliseconds, after which
 * it has expired (null: never).
 */
data class PersistentResource(
    val serializedData: String = "",
    val serializedTimestamp: Long? = null
)
