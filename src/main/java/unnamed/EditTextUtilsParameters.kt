/*
 * Boolean switches for character rule sets; only useSpecialAlpha and useOperators default to true.
 */
package unnamed

data class EditTextUtilsParameters(
    val useExtraChars: Boolean = false,
    val useSpecialAlpha: Boolean = true,
    val useSpecialOperators: Boolean = false,
    val useSlashRules: Boolean = false,
    val useOperators: Boolean = true
)
