/*
 * Single-field data class holding a client id.
 */
package unnamed

internal data class OfflineFunctionParameters (
val clientId: String
)
