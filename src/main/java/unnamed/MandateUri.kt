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

/** The paths of the mandate resources (%s: the mandate's or consentment's id). */
val mandateEndpoints: Map<TextSource, String> = mapOf(
    MandateUri.CONSENTMENTS to "mandate/v1/consentments",
    MandateUri.CONSENTMENTS_ID to "mandate/v1/consentments/%s",
    MandateUri.CONSENTMENTS_ID_REVOCATE to "mandate/v1/consentments/%s/revocate",
    MandateUri.CONSENTMENTS_ID_VALIDATE to "mandate/v1/consentments/%s/validate",
    MandateUri.CONSENTMENT_CREATE to "mandate/v1/consentments/initiate",
    MandateUri.MANDATES to "mandate/v1/mandates/%s",
    MandateUri.MANDATE_ACTIVITY_VIEWS to "mandate/v1/mandateActivityViews",
    MandateUri.MANDATE_ID_OPPOSITION to "mandate/v1/mandates/%s/opposition",
    MandateUri.MANDATE_ID_REVOCATE_OPPOSITION to "mandate/v1/mandates/%s/revocateOpposition"
)
