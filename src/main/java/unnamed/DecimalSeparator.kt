package unnamed

/**
 * Enum representatif du séparateur décimal.
 */
enum class DecimalSeparator(
    private val value: String,
    private val code: String
) : SeparatorProvider {
    /**
     * Représentation par une virgule ','.
     */
    COMMA(",", "0"),
    /**
     * Représentation par un point '.'.
     */
    PERIOD(".", "1");

    override fun getValue(): String {
        return value
    }

    /**
     * Returns the digit code ("0" comma, "1" period), not the symbol.
     */
    override fun getCode(): String {
        return code
    }
}
