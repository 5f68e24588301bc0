/*
 * Exposes a message as the state, together with an enabled flag.
 */
package unnamed

interface ActionStateProvider {
    val state: Message
    val isEnabled: Boolean
}
