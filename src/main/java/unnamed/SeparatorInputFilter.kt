package unnamed

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText

import java.io.Serializable

/**
 * Filters and normalizes text-field input; which characters pass and whether slash rules apply
 * depend on the InputFilterParameters given to each filter.
 */
class SeparatorInputFilter(authorizeOperators: String) {
    // Define characters for easier handling
    private val commaChar = ','
    private val dotChar = '.'

    /**
     * Each character of the constructor string becomes one allowed operator when isUseOperators is
     * set.
     */
    private val authorizedOperators = authorizeOperators.toList()

    // Define ranges for ASCII characters
    private val az = 'a'..'z'
    private val AZ = 'A'..'Z'
    private val zero9 = '0'..'9'

    // Define French accents
    private val frenchAccents = listOf('ç', 'é', 'è', 'â', 'à', 'ù', 'û', 'î')

    companion object {
        const val defaultMaxChars = 8
    }

    /**
     * The class is negated, so this matches any character outside the listed set; replacing
     * matches with "" keeps only listed characters.
     */
    val allowedCharsRegex = Regex("[^a-zA-Z0-9.\\-/+=@_' éèêëàâäôöûüîïÉÈÊËÀÂÄÔÖÛÜÎÏ%çùÇ*:,()]")

    private val specialChars =
        listOf(
            '/',
            '-',
            '?',
            ':',
            '(',
            ')',
            '.',
            ',',
            '\'',
            '+',
            ' ',
        )

    private val operatorChars = listOf(
        '-',
        '+',
        '/',
        '=',
        '@',
        '_',
        '*',
        ':',
        ',',
        '\'', '(',
        ')',
        '%',
    )

    // Define additional accented characters
    private val extendedAccents = listOf(
        'ê',
        'ë',
        'ä',
        'ô',
        'ö',
        'û',
        'ü',
        'ï',
        'É',
        'È',
        'Ê',
        'Ë',
        'À',
        'Â',
        'Ä',
        'Ô',
        'Ö',
        'Û',
        'Ü',
        'Î',
        'Ï',
        'Ç'
    )

    /**
     * Index-aligned with frenchAccents: entry i replaces accent i, so both lists must keep the
     * same length and order.
     */
    private val unaccentedChars = listOf(
        'c',
        'e',
        'e',
        'a',
        'a',
        'u',
        'u',
        'i'
    )

    /**
     * Ensures that there is a single '/' between segments by removing redundant slashes.
     *
     * - Removes leading slash if inserting at the start or following another slash.
     * - Removes trailing slash if inserting at the end or preceding another slash.
     * - Ensures no other consecutive slashes within the segment.
     *
     * @param originalString The input string after filtering disallowed characters.
     * @param destination The original string before insertion (as CharSequence).
     * @param destinationStart The start index in the destination where insertion occurs.
     * @param destinationEnd The end index in the destination where insertion occurs.
     * @return A normalized string with a single '/' between segments.
     */
    private fun normalizeSlashes(
        originalString: String,
        destination: CharSequence,
        destinationStart: Int,
        destinationEnd: Int
    ): String {
        // Leading slashes go only when the text lands at the start or right after a slash,
        // trailing ones only at the end or right before a slash. Example: "//ab//" inserted at the
        // end of "x/" becomes "ab".
        var normalized = originalString

        // Check if inserting at the start or right after a slash
        val isAtStart = destinationStart == 0

        val isAfterSlash =
            destinationStart > 0 && destination[destinationStart - 1] == '/'

        if (isAtStart || isAfterSlash) {
            // Remove leading slashes
            normalized = normalized.replace(Regex("^/+"), "")
        }

        // Replace multiple consecutive slashes with a single slash
        normalized = normalized.replace(Regex("/{2,}"), "/")

        // Check if inserting at the end or right before a slash
        val isAtEnd = destinationEnd == destination.length

        val isBeforeSlash =
            destinationEnd < destination.length && destination[destinationEnd] == '/'

        if (isAtEnd || isBeforeSlash) {
            // Remove trailing slashes
            normalized = normalized.replace(Regex("/+$"), "")
        }


        return normalized
    }

    /**
     * Determines whether a '/' character can be added at the current position.
     *
     * @param source The character(s) to be inserted.
     * @param spanned The destination spanned text.
     * @param destinationStart The start index in the destination where insertion occurs.
     * @param destinationEnd The end index in the destination where insertion occurs.
     * @return True if the slash can be added; false otherwise.
     */
    private fun isSlashAllowed(
        source: CharSequence,
        spanned: Spanned,
        destinationStart: Int,
        destinationEnd: Int
    ): Boolean {
        // An empty source is a deletion, which passes regardless of position.
        if (source.isEmpty()) return true // Deletion is always allowed

        // Rejected when the inserted text begins with '/' and would start the text or follow a
        // slash, or ends with '/' and would end the text or precede a slash.
        val sourceFirst = source.first()
        val sourceLast = source.last()

        // Rule 1: Do not allow adding '/' if it's at the start
        if (sourceFirst == '/' &&
            (destinationStart == 0 ||
                    (destinationStart > 0 && spanned[destinationStart - 1] == '/'))
        ) {
            return false
        }

        // Rule 2: Do not allow adding '/' if it's at the end
        if (sourceLast == '/' &&
            (destinationEnd == spanned.length ||
                    (destinationEnd < spanned.length && spanned[destinationEnd] == '/'))
        ) {
            return false
        }

        // Additional Rule: Prevent multiple consecutive '/'
        // This ensures that typing '//' is not allowed
        if (source.contains("//")) {
            return false
        }

        return true
    }


    private fun filterInput(
        parameters: InputFilterParameters,
        source: CharSequence,
        start: Int,
        end: Int,
        spanned: Spanned,
        destinationStart: Int,
        destinationEnd: Int
    ): CharSequence? {
        val sourceString = source.subSequence(start, end)

        var containsInvalidChar = false
        for (i in sourceString.indices) {
            // The scan stops at the first disallowed character; one is enough to send the whole
            // insertion through filterSource.
            if (!isAllowedChar(sourceString[i], parameters = parameters)
            ) {
                containsInvalidChar = true
                break
            }
        }

        val isSlashOk = if (parameters.isUseSlashRules) {
            isSlashAllowed(
                spanned = spanned,
                destinationStart = destinationStart,
                source = sourceString,
                destinationEnd = destinationEnd
            )
        } else {
            true
        }

        // Returning null keeps the typed text unchanged
        return if (containsInvalidChar || !isSlashOk) {
            // A non-null result replaces the inserted text, so this string is what reaches the
            // field.
            filterSource(
                parameters,
                source = sourceString,
                end = sourceString.length,
                destination = spanned.toString(),
                destinationStart = destinationStart,
                destinationEnd = destinationEnd
            )
        } else null
    }

    fun isAllowedChar(
        c: Serializable,
        parameters: InputFilterParameters
    ): Boolean {
        // Rebuilt on every call, starting from the 62 ASCII letters and digits.
        val baseAllowedChars = az + AZ + zero9
        val tempChars = baseAllowedChars.toMutableList()

        // Space is added only without operators; with operators it passes only if the constructor
        // string or specialChars supplies it.
        if (parameters.isUseOperators) {
            tempChars.addAll(authorizedOperators)
        } else
            tempChars.add(' ')

        if (parameters.isUseSpecialOperators) {
            tempChars.addAll(specialChars)
        }
        if (parameters.isUseSpecialAlpha) {
            tempChars += frenchAccents
        }

        if (parameters.isUseExtraChars) {
            tempChars += operatorChars
            tempChars += extendedAccents
        }

        // c is compared by equality with Char entries, so only a Char can ever match.
        return tempChars.contains(c)
    }

    /**
     * This function allows you to remove the accents from a string.
     */
    fun stripAccents(initText: String): String {
        // Each "//" pair is removed before accents are replaced, so "///" keeps one slash and
        // "////" keeps none.
        val tempText = initText.replace("//", "")

        var newText = tempText
        for (i in frenchAccents.indices) {
            newText = newText.replace(frenchAccents[i], unaccentedChars[i])
        }

        return newText
    }

    private fun createInputFilter(parameters: InputFilterParameters): InputFilter =
        InputFilter { source, start, end, spanned, destinationStart, destinationEnd ->
            return@InputFilter filterInput(
                parameters = parameters,
                source,
                start,
                end,
                spanned,
                destinationStart,
                destinationEnd
            )
        }

    val defaultFilter = createInputFilter(InputFilterParameters())

    private val textFilters = listOf(
        createInputFilter(InputFilterParameters(isUseOperators = true, isUseSlashRules = true)),
        InputFilter.LengthFilter(2000)
    )

    /**
     * With every flag off only ASCII letters, digits and space pass, with no slash handling,
     * capped at 24 characters.
     */
    val shortFilters = listOf(
        createInputFilter(
            InputFilterParameters(
                isUseExtraChars = false,
                isUseOperators = false,
                isUseSlashRules = false,
                isUseSpecialAlpha = false,
                isUseSpecialOperators = false
            )
        ),
        InputFilter.LengthFilter(24)
    )


    private fun shouldSplitAtComma(input: String, s: Editable?): Boolean {
        // True when a comma exists, the last character of s is not a comma, and more than two
        // characters follow the first comma. Example: "12,345" has the comma at 2, 2 + 3 = 5 ≤ 5,
        // so it is cut to "12,34".
        return (input.contains(commaChar) && (s == null || (s[s.length - 1]) != commaChar) &&
                (input.indexOf(commaChar) + 3) <= input.length - 1)
    }

    private fun shouldSplitAtDot(input: String, s: Editable?): Boolean {
        return (input.contains(dotChar) && (s == null || (s[s.length - 1]) != dotChar) &&
                (input.indexOf(dotChar) + 3) <= input.length - 1)
    }


    fun fixSeparators(editable: Editable?, editText: EditText) {
        var input = editable.toString()
        var count = 0
        var lastCommaIndex = 0
        // Commas and dots are counted together, so "1,2.5" holds two separators.
        for (i in 0..<input.length) {
            if ((input[i] == commaChar || input[i] == dotChar)) {
                count++
                lastCommaIndex = i
            }
        }

        // With more than one separator only the last one is removed: "1,2.5" becomes "1,25".
        if (count > 1) {
            val substring1 = input.substring(0, lastCommaIndex)
            val substring2 = input.substring(lastCommaIndex + 1)
            input = "$substring1$substring2"
            editText.setText(input)
            editText.setSelection(editText.text.length)
        }

        // The comma check wins over the dot check; at most one cut is applied.
        if (shouldSplitAtComma(input, s = editable)) {
            val substring = input.substring(0, (input.indexOf(commaChar) + 3))
            editText.setText(substring)
            editText.setSelection(substring.length)
        } else if (shouldSplitAtDot(input, s = editable)) {
            val substring = input.substring(0, (input.indexOf(dotChar) + 3))
            editText.setText(substring)
            editText.setSelection(substring.length)
        }
    }

    fun sanitizeAndTruncate(
        originalString: String,
        maxChar: Int,
    ): String {
        // Step 1: Remove all disallowed characters
        val sb = StringBuilder()


        // Same flags as createFilters, so sanitized text uses the character set that filter
        // accepts.
        for (i in originalString.indices) {
            val char = originalString[i]
            if (isAllowedChar(
                    char,
                    parameters = InputFilterParameters(
                        isUseExtraChars = false,
                        isUseOperators = false,
                        isUseSlashRules = true,
                        isUseSpecialAlpha = true
                    )
                )
            ) {
                sb.append(char)
            }
        }

        // Slashes are collapsed before step 5, so the character after a removed slash is never
        // another slash and one removal is enough. Example: maxChar 4 and "abc/de" give "abcd".
        // maxChar must be at least 1; 0 reads index -1 and throws.
        var filtered = sb.toString()


        // Step 2: Remove leading slashes
        filtered = filtered.replace(Regex("^/+"), "")


        // Step 3: Replace multiple consecutive slashes with a single slash
        filtered = filtered.replace(Regex("/{2,}"), "/")

        // Step 4: Remove trailing slashes
        filtered = filtered.replace(Regex("/+$"), "")

        // Step 5: Drop a slash that would end up as the last kept character
        if ( filtered.length >= maxChar &&  filtered[maxChar - 1] == '/')  filtered = filtered.removeRange(maxChar - 1, maxChar)

        // Step 6: Limit the string to maxChars
        return filtered.take(maxChar)
    }

    fun filterSource(
        parameters: InputFilterParameters,
        source: CharSequence,
        end: Int,
        destination: CharSequence,
        destinationStart: Int,
        destinationEnd: Int
    ): String {
        val sb = StringBuilder()
        for (i in 0..<end) {
            val char = source[i]
            if (isAllowedChar(
                    char,
                    parameters
                )
            ) {
                sb.append(char)
            }
        }
        var filteredSource = sb.toString()

        // Needs the destination and insertion range because whether a slash counts as leading or
        // trailing depends on the surrounding text.
        if (parameters.isUseSlashRules) {
            filteredSource = normalizeSlashes(
                originalString = filteredSource,
                destination = destination,
                destinationStart = destinationStart,
                destinationEnd = destinationEnd
            )

        }
        return filteredSource

    }

    /**
     * The character filter precedes LengthFilter, so when run in list order the limit counts only
     * characters that survived filtering.
     */
    fun createFilters(
        maxChars: Int
    ) =
        listOf(
            // Input Filter for Allowed Characters and Slash Rules
            createInputFilter(
                InputFilterParameters(
                    isUseExtraChars = false,
                    isUseOperators = false,
                    isUseSlashRules = true,
                    isUseSpecialAlpha = true
                )
            ),
            // Input Filter to Limit Character Count
            InputFilter.LengthFilter(maxChars)
        )
}
