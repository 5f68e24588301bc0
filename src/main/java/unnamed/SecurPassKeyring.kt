/*
 * Holds a keyring's id, pan, lifecycle status, server URL and lock flag.
 */
package unnamed

data class SecurPassKeyring(
    val id: String,
    val pan: String,
    val status: LifecycleState,
    val serverUrl: String,
    val isLocked: Boolean
)
