/*
 * Maps a server origin code to one of five enrolment origins, each with a server label, and tells
 * which origins show a friendly name: DEFAULT, TRANSFER and REINSTALLATION do.
 */
package fr.lantabex.pulsar.sdk.domain.model.securpass

enum class EnrolmentOriginType(
    val originServerCode: String,
    val originServerLabel: String,
) {
    DEFAULT("0", "Souscription"),
    TRANSFER("1", "Transfert"),
    CODE_FORGOTTEN("2", "Code Sécur'Pass oublié"),
    LOCKED("3", "Déblocage du Sécur'Pass"),
    REINSTALLATION("4", "Ré-installation"),
    ;

    fun shouldDisplayFriendlyName(): Boolean {
        return this == DEFAULT || this == REINSTALLATION || this == TRANSFER
    }

    companion object {
        /**
         * A null or unmatched code, such as "7", falls back to DEFAULT.
         */
        fun fromCode(serverCode: String?): EnrolmentOriginType {
            return serverCode?.let {
                values().firstOrNull { enrolmentType -> serverCode == enrolmentType.originServerCode }
                    ?: DEFAULT
            } ?: DEFAULT
        }
    }
}
