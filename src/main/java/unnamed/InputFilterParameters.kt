package unnamed

/**
 * Which characters a [SeparatorInputFilter] filter lets through besides letters, digits and
 * separators: extra characters, the operators it was built with, slashes (with their rules),
 * special letters and special operators. Each is off unless asked for.
 */
data class InputFilterParameters(
    val isUseExtraChars: Boolean = false,
    val isUseOperators: Boolean = false,
    val isUseSlashRules: Boolean = false,
    val isUseSpecialAlpha: Boolean = false,
    val isUseSpecialOperators: Boolean = false
)
