/*
 * Rejection causes, each carrying a French description text. The missing-data values cover only
 * the listed combinations of card, phone number and mail.
 */
package unnamed

enum class RejectionReason(val text: String) {
    UNKNOWN_REASON("motif inconnu"),
    MISSING_CARD("carte bleue manquante"),
    MISSING_PHONE_NUMBER("numero mobile manquant"),
    MISSING_CARD_AND_PHONE_NUMBER("carte bleue et numero mobile manquants"),
    MISSING_CARD_MAIL_AND_PHONE_NUMBER("carte bleue, mail et numero mobile manquants"),
    MISSING_CARD_AND_MAIL("carte bleue et mail manquants"),
    AGENCY_NOT_ALLOWED("pas disponible pour cette agence"),
    MISSING_INTERNET_SERVICE("pas de service internet"),
    BLOCKED_BY_AGENCY("blocage agence");

    /**
     * The empty companion lets extensions be declared on RejectionReason.Companion.
     */
    companion object
}
