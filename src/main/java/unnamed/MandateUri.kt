package unnamed

/**
 * The consent and mandate resources of the BAPI.
 */
enum class MandateUri : TextSource {
    CONSENTMENTS,
    CONSENTMENTS_ID,
    CONSENTMENTS_ID_REVOCATE,
    CONSENTMENTS_ID_VALIDATE,
    CONSENTMENT_CREATE,
    MANDATES,
    MANDATE_ACTIVITY_VIEWS,
    MANDATE_ID_OPPOSITION,
    MANDATE_ID_REVOCATE_OPPOSITION
}
