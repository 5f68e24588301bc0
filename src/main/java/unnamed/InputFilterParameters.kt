package unnamed

/**
 * Which characters a [SeparatorInputFilter] filter lets through besides letters, digits and
 * separators: extra characters, the operators it was built with, slashes (with their rules),
 * special letters and special operators. The special operators (the SEPA set: / - ? : ( ) . , ' + and space) are on
 * unless turned off, as the slash rules of createFilters and sanitizeAndTruncate need their '/'; the others are off
 * unless asked for.
 */
data class InputFilterParameters(
    val isUseExtraChars: Boolean = false,
    val isUseOperators: Boolean = false,
    val isUseSlashRules: Boolean = false,
    val isUseSpecialAlpha: Boolean = false,
    val isUseSpecialOperators: Boolean = true
)
