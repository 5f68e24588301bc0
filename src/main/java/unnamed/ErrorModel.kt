package unnamed

/**
 * The screen shown to a user who cannot activate SecurPass, one per reason: its illustration, texts
 * and button labels.
 */
enum class ErrorModel(
    val showToolbar: Boolean,
    val imageRes: Int,
    val titleTextRes: Int,
    val descriptionRes: Int,
    val primaryButtonLabelRes: Int,
    val secondaryButtonLabelRes: Int,
) {
    BLOCKED_BY_AGENCY(true, R.drawable.error, R.string.securpass_ineligibility_blocked_by_agency_title, R.string.securpass_ineligibility_blocked_by_agency_description,
        R.string.securpass_ineligibility_continue, R.string.securpass_ineligibility_contact),
    CARD_IS_MISSING(true, R.drawable.error, R.string.securpass_ineligibility_card_missing_title, R.string.securpass_ineligibility_card_missing_description,
        R.string.securpass_ineligibility_continue, R.string.securpass_ineligibility_contact),
    PHONE_NUMBER_IS_MISSING(true, R.drawable.error, R.string.securpass_ineligibility_phone_missing_title, R.string.securpass_ineligibility_phone_missing_description,
        R.string.securpass_ineligibility_continue, R.string.securpass_ineligibility_contact),
    INTERNET_SERVICE_MISSING(true, R.drawable.error, R.string.securpass_ineligibility_internet_service_missing_title, R.string.securpass_ineligibility_internet_service_missing_description,
        R.string.securpass_ineligibility_continue, R.string.securpass_ineligibility_contact),
    PHONE_NUMBER_AND_CARD_MISSING(true, R.drawable.error, R.string.securpass_ineligibility_phone_and_card_missing_title, R.string.securpass_ineligibility_phone_and_card_missing_description,
        R.string.securpass_ineligibility_continue, R.string.securpass_ineligibility_contact),
    CARD_AND_MAIL_MISSING(true, R.drawable.error, R.string.securpass_ineligibility_card_and_mail_missing_title, R.string.securpass_ineligibility_card_and_mail_missing_description,
        R.string.securpass_ineligibility_continue, R.string.securpass_ineligibility_contact),
    DEPRECATED_ANDROID_VERSION(true, R.drawable.error, R.string.securpass_ineligibility_deprecated_android_title, R.string.securpass_ineligibility_deprecated_android_description,
        R.string.securpass_ineligibility_continue, R.string.securpass_ineligibility_contact),
    PHONE_NUMBER_CARD_AND_MAIL_MISSING(true, R.drawable.error, R.string.securpass_ineligibility_phone_card_and_mail_missing_title, R.string.securpass_ineligibility_phone_card_and_mail_missing_description,
        R.string.securpass_ineligibility_continue, R.string.securpass_ineligibility_contact)
}
