package unnamed

import android.telephony.PhoneNumberUtils
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

object PhoneNumberFormatter {
    /**
     * Matches runs of characters other than digits, parentheses, '+' and '-', spaces included.
     */
    val nonDigitsPattern = Regex("[^0-9()+-]*")
    private val digitsPattern = Regex("[0-9 ()+-]*")

    /**
     * Separates the prefix before the last eight characters and groups those last eight characters in pairs.
     */
    fun formatGrouped(phoneNumberToReformat: String): String {
        val code = phoneNumberToReformat.take(max(phoneNumberToReformat.length - 8, 0))
        // "33612345678" gives "33 6 12 34 56 78", while a prefix of two or fewer characters stays
        // unsplit.
        return "${if (code.length > 2) {
            "${code.dropLast(1)} ${code.takeLast(1)}"
        } else code} ${phoneNumberToReformat.takeLast(min(8, phoneNumberToReformat.length)).chunked(2).joinToString(" ")}".trim()
    }

    /**
     * Throws if the number is shorter than the country code.
     */
    fun formatWithCountryCode(phoneNumberToReformat: String, phoneCountryCode: String): String = "$phoneCountryCode ${phoneNumberToReformat.substring(phoneCountryCode.length)}".trim()

    fun formatForFrance(phoneNumberToReformat: String): String = PhoneNumberUtils.formatNumber(phoneNumberToReformat, Locale.FRANCE.country)
        ?: phoneNumberToReformat

    /**
     * Returns true if the phone number is a well-formed SMS address made only of digits, spaces, parentheses, '+' and '-'.
     */
    fun isValidPhone(phoneNumberToVerify: String): Boolean = PhoneNumberUtils.isWellFormedSmsAddress(phoneNumberToVerify) &&
            phoneNumberToVerify.matches(digitsPattern)
}
