/*
 * Holds vendor, client id and client key strings with an optional comment.
 */
package unnamed

data class ClientInfo(
    val vendorId: String,
    val clientId: String,
    val clientKey: String,
    val comment: String?,
)
