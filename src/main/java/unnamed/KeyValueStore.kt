/*
 * Closed set of stores that answer typed key lookups and presence checks.
 */
package unnamed

sealed class KeyValueStore {
    abstract fun <T> get(key: Key<T>): T?
    abstract fun contains(key: Key<*>): Boolean
}
