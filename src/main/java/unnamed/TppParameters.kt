/*
 * Parameters for a third-party provider request, where `state` may be absent.
 */
package unnamed

data class TppParameters(
    val uri: String,
    val clientId: String,
    val redirectUri: String,
    val state: String?
)
