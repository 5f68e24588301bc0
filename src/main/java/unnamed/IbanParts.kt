package unnamed

/**
 * An IBAN split into its country code, its two check digits and the national account number (BBAN),
 * spaces and separators removed.
 */
data class IbanParts(val countryCode: String, val checkDigits: String, val bban: String) {

    companion object {
        fun parse(iban: String): IbanParts {
            val compact = iban.replace(IbanRules.nonAlphanumeric(), "").uppercase()
            return IbanParts(compact.take(2), compact.drop(2).take(2), compact.drop(4))
        }
    }
}
