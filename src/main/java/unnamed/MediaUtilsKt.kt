package unnamed

/**
 * Only a MobilePhone with secured operations is returned as is; anything else becomes a new
 * default MobilePhone.
 */
internal fun DocumentReference.toPlayableMedia(): MobilePhone = if (this is MobilePhone && isSecuredOperations) {
    this
} else {
    MobilePhone()
}

/**
 * Only the first playable media with the usage counts; no match gives false.
 */
internal fun List<DocumentReference>.hasMediaWithUsage(usage: MediaUsage): Boolean {
    val playableMedia = filterIsInstance<MobilePhone>()
    return playableMedia
        .firstOrNull { it.usage == usage }
        ?.isSecuredOperations
        ?: false
}

fun maskPhoneNumber(phoneNumber: String, phoneCountryCode: String) = maskNumber(phoneNumber, phoneCountryCode)

private fun maskNumber(phoneNumber: String, phoneCountryCode: String) =
    PhoneNumberFormatter.formatWithCountryCode(phoneNumber, phoneCountryCode).replace("X", "•")
