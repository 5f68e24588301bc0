package unnamed

/**
 * IBAN character classes and the national IBAN layouts (ISO 13616 registry) that [IbanFormatter] checks.
 */
object IbanRules {

    /** One country's IBAN layout: its full pattern, check digits included. */
    class CountryRule(val pattern: String)

    private val countries = mapOf(
        "FR" to CountryRule("FR\\d{12}[A-Z0-9]{11}\\d{2}"),
        "MC" to CountryRule("MC\\d{12}[A-Z0-9]{11}\\d{2}"),
        "DE" to CountryRule("DE\\d{20}"),
        "BE" to CountryRule("BE\\d{14}"),
        "ES" to CountryRule("ES\\d{22}"),
        "IT" to CountryRule("IT\\d{2}[A-Z]\\d{10}[A-Z0-9]{12}"),
        "LU" to CountryRule("LU\\d{5}[A-Z0-9]{13}"),
        "NL" to CountryRule("NL\\d{2}[A-Z]{4}\\d{10}"),
        "PT" to CountryRule("PT\\d{23}"),
        "CH" to CountryRule("CH\\d{7}[A-Z0-9]{12}"),
        "GB" to CountryRule("GB\\d{2}[A-Z]{4}\\d{14}")
    )

    fun nonAlphanumeric(): Regex = Regex("[^A-Za-z0-9]")

    fun nonDigits(): Regex = Regex("[^0-9]")

    /** The layout of the given country code, or null when it is not listed (only the checksum is then tested). */
    fun forCountry(countryCode: String): CountryRule? = countries[countryCode]
}
