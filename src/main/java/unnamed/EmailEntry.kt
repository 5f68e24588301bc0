/*
 * Email item for a media list; its details default to text built from the media reference.
 */
package unnamed

data class EmailEntry(
    val title: Int = StringRes.emailTitle,
    val media: DocumentReference?,
    val details: Message = StringResources.fromText(media?.reference),
    val hasSecureMobile: Boolean,
    val usage: MediaUsage
) : MediaListItem
