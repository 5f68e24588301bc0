package unnamed

/**
 * Habilitation keys of the contact screens.
 */
enum class Habilitation : AlertFlag {
    CONTACT_ADVISOR_ENABLED
}
