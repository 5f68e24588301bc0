package fr.lantabex.pulsar.comm.bapi.model.consent

/**
 * Le statut symbolisant la réponse des titulaires sur un droit de consentement
 */
enum class ConsentStatus(val code: String, val label: String) {

    // Oui
    YES("1", "Oui"),

    // Non
    NO("2", "Non"),

    // Sollicité mais non répondu
    NO_RESPONSE("3", "Sollicité mais non répondu"),

    // En cours
    IN_PROGRESS("4", "En cours");

    companion object {
        /**
         * Null or unmatched codes fall back to NO_RESPONSE, so an unrecognised status reads as
         * solicited but unanswered.
         */
        fun fromCode(code: String?): ConsentStatus {
            return values().find { it.code == code } ?: NO_RESPONSE
        }
    }
}
