/*
 * Contract for registering any SessionState subtype instance passed in as the key.
 */
package unnamed

interface KeyedRegistry {
    fun <T : SessionState> register(key: T)
}
