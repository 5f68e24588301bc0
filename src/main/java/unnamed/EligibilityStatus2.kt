/*
 * Lists eligibility outcomes, each tied to a French label. The label is both the text toString
 * returns and the key that fromStatus matches against.
 */
package unnamed

enum class EligibilityStatus2(private val status: String) {
    ELIGIBLE("Eligible"),
    PHONE_NUMBER_IS_MISSING("Pas de téléphone"),
    CARD_IS_MISSING("Pas de carte"),
    MAIL_IS_MISSING("Pas de mail"),
    PHONE_NUMBER_AND_CARD_MISSING("Ni téléphone ni carte"),
    PHONE_NUMBER_CARD_AND_MAIL_MISSING("Ni téléphone ni carte ni mail"),
    CARD_AND_MAIL_MISSING("Ni carte ni mail"),
    NOT_ALLOW_AGENCY("Non ouvert pour l'établissement"),
    INTERNET_SERVICE_IS_MISSING("EI sans service internet"),
    DEPRECATED_ANDROID_VERSION("Version Android obsolète"),
    UNDEFINED("Indéfini");

    /**
     * Returns the label, so string templates print the label rather than the constant name.
     */
    override fun toString(): String = status

    companion object {
        fun fromStatus(newValue: String): EligibilityStatus2 {
            // The match is exact and case-sensitive. Any string that matches no label, including
            // an empty one, gives UNDEFINED.
            return values().find { it.status == newValue } ?: UNDEFINED
        }
    }

}
