package fr.lantabex.pulsar.sdk.domain.model.card

/**
 * Status code indicating the status of the card.
 */
enum class CardStatusCode(
    val code: String,
    val extendedEnabled: Boolean // Defines the status enabled for extended button
) {
    /**
     * extendedEnabled is true only for ACTIVE, IN_ALERT, LIMITED and LOCKED.
     */
    ACTIVE("100", true), // Actif
    IN_ALERT("110", true), // Alerte/Actif
    LIMITED("120", true), // Active Limitée
    IN_OPPOSITION("200", false), // En opposition/Fraude
    LOCKED("300", true), // Pré-opposition/Opposition/Bloquée
    SUSPENDED("400", false), // Carte volée
    ORDERED("500", false), // Créé
    SENT("600", false), // A activer prod
    SENT_AGENCY("700", false), // A re-expédier client
    BLOCKED("900", false), // Clôturée
    UNKNOWN("UNKNOWN", false);

    companion object {
        /**
         * Null or unmatched codes map to UNKNOWN; the literal string "UNKNOWN" also matches it.
         */
        fun fromCode(code: String?): CardStatusCode {
            for (cardStatusCode in values()) {
                if (cardStatusCode.code == code) {
                    return cardStatusCode
                }
            }
            return UNKNOWN
        }
    }
}
