/*
 * Mandate statuses keyed by codes "1" to "5", each with a string resource label.
 */
package unnamed

enum class MandateStatus(val code: String, val label: Int) {
    TO_VALIDATE("1", StringResource.mandate_status_to_validate),
    ACCEPTED("2", StringResource.mandate_status_accepted),
    REFUSED("3", StringResource.mandate_status_refused),
    REVOKED("4", StringResource.mandate_status_revoked),
    NOT_VALIDATED("5", StringResource.mandate_status_not_validated);

    companion object {
        /**
         * Unknown codes fall back to NOT_VALIDATED, so "9" gives NOT_VALIDATED; fromCodeOrNull
         * returns null instead, letting callers tell an unknown code apart.
         */
        fun fromCode(code: String): MandateStatus = values().firstOrNull { it.code == code } ?: NOT_VALIDATED

        fun fromCodeOrNull(code: String): MandateStatus? {
            return values().find { it.code == code }
        }
    }
}
