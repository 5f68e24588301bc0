/*
 * Wraps a private name as a SessionState; data-class equality compares that name.
 */
package unnamed

data class CodeWapiKey(private val name: String) : SessionState
