package unnamed

/**
 * The entries of the legal information screen, in no particular order (the presenter orders them).
 */
enum class LegalEntry {
    COOKIES,
    PERSONAL_DATA,
    LEGAL_MENTIONS
}
