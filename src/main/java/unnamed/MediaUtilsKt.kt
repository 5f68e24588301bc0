package unnamed

/**
 * Only a PlayableMedia with secured operations is returned as is; anything else becomes a new
 * default PlayableMedia.
 */
internal fun Media.toPlayableMedia(): PlayableMedia = if (this is PlayableMedia && isSecuredOperations) {
    this
} else {
    PlayableMedia()
}

/**
 * Only the first playable media with the usage counts; no match gives false.
 */
internal fun hasMediaWithUsage(medias: List<Media>, usage: MediaUsage): Boolean {
    val playableMedia = medias.filterIsInstance<PlayableMedia>()
    return playableMedia
        .firstOrNull { it.usage == usage }
        ?.isSecuredOperations
        ?: false
}

fun maskPhoneNumber(phoneNumber: String, phoneCountryCode: String) = maskNumber(phoneNumber, phoneCountryCode)

private fun maskNumber(phoneNumber: String, phoneCountryCode: String) =
    PhoneNumberFormatter.formatWithCountryCode(phoneNumber, phoneCountryCode).replace("X", "•")
