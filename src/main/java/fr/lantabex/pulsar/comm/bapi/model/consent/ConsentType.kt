/*
 * Maps consent codes to labelled types, falling back to UNKNOWN when no entry matches.
 */
package fr.lantabex.pulsar.comm.bapi.model.consent

enum class ConsentType(val code: String, val label: String) {
    RGPD_PAYMENT("0001", "RGPD Moyen de Paiement"),
    OPT_IN_MAIL("0002", "optin Email"),
    OPT_IN_SMS("0003", "optin SMS"),
    RGPD_RECEIPTS("0004", "RGPD données justificatifs"),
    UNKNOWN("", "");

    companion object {
        fun fromCode(code: String?): ConsentType {
            // A null code never equals an entry's code, so it also yields UNKNOWN.
            return values().firstOrNull { it.code == code } ?: UNKNOWN
        }
    }
}
