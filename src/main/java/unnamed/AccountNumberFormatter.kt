package unnamed

/**
 * Text formatter for Accounts.
 */
internal class AccountNumberFormatter : TextFormatter3() {

    /**
     * @param valueToReformat The value to reformat.
     *
     * @return The value preceded by `n°`.
     */
    override fun format(valueToReformat: String): String =
        "$prefix$valueToReformat"

    /**
     * Reformat the value if the textToFormat != null, otherwise return a default value.
     *
     * @return A string formatted which looks like `n°valueFormatted`.
     */
    fun formatOrDefault(textToFormat: String?): String = format(
        valueToReformat = textToFormat ?: value
    )

    override val suffix: String
        get() = "ACCOUNT_NUMBER"

    /**
     * No space follows the prefix, so "12345" is formatted as "n°12345". suffix is never used by
     * format.
     */
    override val prefix: String
        get() = "n°"

    companion object

}
