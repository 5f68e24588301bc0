/*
 * Formats, cleans and checks IBAN strings. format inserts the prefix separator after every four
 * characters. correctLetterErrors swaps letters for digits until SharedInstances.primaryInstance
 * accepts a candidate. isValidIban checks an optional country allow list, then hasValidCheckDigits
 * matches the country pattern from IbanRules and recomputes the two check digits with the mod-97
 * rule. An empty input makes validation fall back to the inherited value with the separators
 * removed.
 */
package unnamed

import java.math.BigInteger

class IbanFormatter : TextFormatter3() {

    override val prefix: String
        get() = " "

    override val suffix: String
        get() = "IBAN"

    private val placeholderIban: String
        get() = value.replace(prefix, "")

    /**
     * Insertion points 4, 9, 14, … 39 step by five because each earlier insert adds one character,
     * so the input must hold no spaces. For example, "FR76300060001" becomes "FR76 3000 6000 1".
     */
    override fun format(valueToReformat: String): String {
        return with(valueToReformat) {
            var formatted = this
            if (length >= 4) {
                formatted = formatted.substring(0, 4) + prefix +
                        formatted.substring(4, formatted.length)
            }
            if (formatted.length >= 9) {
                formatted = formatted.substring(0, 9) + prefix +
                        formatted.substring(9, formatted.length)
            }
            if (formatted.length >= 14) {
                formatted = formatted.substring(0, 14) + prefix +
                        formatted.substring(14, formatted.length)
            }
            if (formatted.length >= 19) {
                formatted = formatted.substring(0, 19) + prefix +
                        formatted.substring(19, formatted.length)
            }
            if (formatted.length >= 24) {
                formatted = formatted.substring(0, 24) + prefix +
                        formatted.substring(24, formatted.length)
            }
            if (formatted.length >= 29) {
                formatted = formatted.substring(0, 29) + prefix +
                        formatted.substring(29, formatted.length)
            }
            if (formatted.length >= 34) {
                formatted = formatted.substring(0, 34) + prefix +
                        formatted.substring(34, formatted.length)
            }
            if (formatted.length >= 39) {
                formatted = formatted.substring(0, 39) + prefix +
                        formatted.substring(39, formatted.length)
            }
            formatted
        }
    }

    /**
     * Input shorter than four characters makes slice throw. Only the check digits are uppercased,
     * so replacements in the bank part affect uppercase letters only. The first candidate accepted
     * is returned, or null if none is.
     */
    fun correctLetterErrors(iban: String): String? {
        val countryCode = iban.take(2)
        val checkNumber = iban.slice(2..3).toUpperFrench()
        val bankInfo = iban.drop(4)

        for ((index, letter) in LETTER_CHARS.withIndex()) {
            // replace swaps every occurrence, and each pass starts again from the original check
            // digits and bank part.
            val checkNumber2 = checkNumber.replace(letter, DIGIT_CHARS[index])
            val bankInfo2 = bankInfo.replace(letter, DIGIT_CHARS[index])

            // try only one change
            var ibanMayBeCorrect = "$countryCode$checkNumber2$bankInfo"
            if (SharedInstances.primaryInstance.isValidIban(ibanMayBeCorrect)) {
                return ibanMayBeCorrect
            }
            ibanMayBeCorrect = "$countryCode$checkNumber2$bankInfo2"
            if (SharedInstances.primaryInstance.isValidIban(ibanMayBeCorrect)) {
                return ibanMayBeCorrect
            }
            // A second swap is tried in the check digits only. For example, "SI" becomes "S1" with
            // I→1, then "81" with S→8.
            if (checkNumber2 != checkNumber) {
                for ((index2, letter2) in LETTER_CHARS.withIndex()) {
                    val checkNumber3 = checkNumber2.replace(letter2, DIGIT_CHARS[index2])
                    ibanMayBeCorrect = "$countryCode$checkNumber3$bankInfo"
                    if (SharedInstances.primaryInstance.isValidIban(ibanMayBeCorrect)) {
                        return ibanMayBeCorrect
                    }
                    ibanMayBeCorrect = "$countryCode$checkNumber3$bankInfo2"
                    if (SharedInstances.primaryInstance.isValidIban(ibanMayBeCorrect)) {
                        return ibanMayBeCorrect
                    }
                }
            }
        }

        return null
    }

    fun normalizeDigits(stringDetected: String): String {
        return stringDetected
            .replace(IbanRules.nonAlphanumeric(), "")
            .replace("o", "0")
    }

    fun parseIban(ibanToTransform: String) = IbanParts.parse(ibanToTransform)

    fun isLengthSuspicious(iban: String): Boolean {
        val ibanNoLetter = iban.replace(IbanRules.nonDigits(), "")
        // Integer division: for a length of 11, at least 5 characters must remain after
        // IbanRules.nonDigits() matches are removed, or the IBAN counts as suspicious.
        return iban.length / 2 > ibanNoLetter.length
    }

    fun isValidIban(
        iban: String = "",
        allowedCountryCodes: List<String> = emptyList()
    ): Boolean {
        val ibanToCheck = iban.ifEmpty { placeholderIban }

        // The country is compared before uppercasing, so the comparison is case-sensitive.
        // Separators are stripped only for the check-digit test.
        return isCountryAllowed(ibanToCheck, allowedCountryCodes)
                && hasValidCheckDigits(ibanToCheck.replace(prefix, "").toUpperFrench())
    }

    fun isCountryAllowed(iban: String, allowedCountryCodes: List<String>): Boolean {
        val ibanToCheck = iban.ifEmpty { placeholderIban }

        // An empty allow list, or a string shorter than two characters, passes.
        if (allowedCountryCodes.isNotEmpty() && ibanToCheck.length >= 2) {
            val countryCode = ibanToCheck.take(2)
            if (!allowedCountryCodes.contains(countryCode)) {
                return false
            }
        }

        return true
    }

    private fun computeCheckDigits(ibanToTransform: String): String {
        val iban = ibanToTransform
            .replace(IbanRules.nonAlphanumeric(), "")
            .let { IbanCharConverter.toDigits(it) }
        // The remainder lies in 0..96, so the result lies in 2..98. For example, a remainder of 95
        // gives 3, which is padded to "03".
        val r = BigInteger(98.toString())
            .subtract(BigInteger(iban).remainder(BigInteger(97.toString())))
            .toString()
        return if (r.length < 2) "0$r" else r
    }

    /**
     * A country without an IbanRules entry skips the pattern test and goes straight to the
     * check-digit comparison.
     */
    private fun hasValidCheckDigits(ibanFormatted: String): Boolean {
        if (startsWithLetters(ibanFormatted)) {
            IbanRules.forCountry(ibanFormatted.take(2))
                ?.let { rule ->
                    if (Regex(rule.pattern).matches(ibanFormatted).not()) {
                        return false
                    }
                }
            // The first four characters move to the end with the check digits zeroed. For example,
            // "FR76ABCD" becomes "ABCDFR00".
            val ibanToCompute = ibanFormatted.substring(4, ibanFormatted.length) +
                    ibanFormatted.substring(0, 2) + "00"
            val check = computeCheckDigits(ibanToCompute)
            return check == ibanFormatted.substring(2, 4)
        }
        return false
    }

    /**
     * Requiring more than five characters keeps the substring(4) and substring(2, 4) calls in the
     * caller within range.
     */
    private fun startsWithLetters(ibanFormatted: String): Boolean = ibanFormatted.length > 5 &&
            ibanFormatted[0].isLetter() && ibanFormatted[1].isLetter()

    fun formatOrDefault(textToFormat: String?): String {
        // A null input formats the inherited value instead.
        return format(textToFormat ?: value)
    }

    companion object {
        /**
         * This list is paired with DIGIT_CHARS by index, with 11 entries each. A repeated letter
         * such as 'S' is tried with each of its digits in turn.
         */
        private val LETTER_CHARS = listOf('I', 'I', 'O', 'S', 'S', 'S', 'S', 'B', 'B', 'A', 'T')
        private val DIGIT_CHARS = listOf('1', '7', '0', '8', '3', '6', '5', '3', '8', '4', '7')
    }
}
