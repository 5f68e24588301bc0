/*
 * Builds a listener holder by running the given registrations on a fresh instance.
 */
package unnamed

inline fun buildRegistry(registrations: ListenerHolder.() -> Unit): ListenerHolder {
    val registry = ListenerHolder()
    registry.registrations()
    return registry
}
