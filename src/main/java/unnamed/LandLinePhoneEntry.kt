/*
 * Media list item with a numeric title, an optional document, details and a usage.
 */
package unnamed

data class LandLinePhoneEntry(
    val title: Int,
    val media: DocumentReference?,
    val details: Message,
    val usage: MediaUsage
) : MediaListItem
