package unnamed

/**
 * A contact media entry of the profile screens (mobile, landline or email), with the media it
 * shows when there is one.
 */
sealed interface MediaListItem
