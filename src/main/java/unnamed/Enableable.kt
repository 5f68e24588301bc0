/*
 * Exposes a read-only enabled flag for internal types to implement.
 */
package unnamed

internal interface Enableable {
    val isEnabled: Boolean
}
