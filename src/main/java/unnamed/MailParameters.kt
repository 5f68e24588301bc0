/*
 * Holds one email's recipient, subject, body and attachment Uris as values.
 */
package unnamed

import android.net.Uri

data class MailParameters(
    val recipient: String,
    val subject: String,
    val body: Message,
    val files: List<Uri>
)
