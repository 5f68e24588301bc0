/*
 * Download event that carries an authentication token string.
 */
package unnamed

class AuthToken(
    val token: String
) : DownloadEvent
