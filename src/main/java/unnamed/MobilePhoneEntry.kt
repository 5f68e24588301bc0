package unnamed

/**
 * A mobile phone entry; the media may be absent.
 */
data class MobilePhoneEntry(
    val media: DocumentReference?,
    val hasSecureMobile: Boolean,
    val usage: MediaUsage
) : MediaListItem
