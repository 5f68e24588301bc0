/*
 * Wraps one string key as a value compared by content.
 */
package unnamed

data class OpaqueKey(val key: String)
