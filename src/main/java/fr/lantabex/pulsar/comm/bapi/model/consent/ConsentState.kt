/*
 * Consent states keyed by code, which fromCode resolves from text.
 */
package fr.lantabex.pulsar.comm.bapi.model.consent

/**
 * Etat consentement
 */
enum class ConsentState(val code: String) {

    ACTIVE("Active"),

    REVOKE("Revoke"),

    UNKNOWN("");

    companion object {
        fun fromCode(code: String?): ConsentState {
            // Null or unmatched codes resolve to UNKNOWN, so this never returns null.
            return values().find { it.code == code } ?: UNKNOWN
        }
    }
}
