package unnamed

/**
 * The digital card endpoints; their paths are in DigitalCardPaths.
 */
enum class DigitalCardRoute : TextSource {
    DIGITALCARDS,
    DIGITALCARDS_ENROLMENTREQUESTCHECK,
    DIGITALCARDS_REGISTRATION,
    DIGITALCARDS_REMOVE
}
