/*
 * Supported currencies with their code and symbol; lookup falls back to EUROS for null or unknown
 * codes, so symbolFor always yields a symbol.
 */
package unnamed

enum class Currency2(
    private val code: String,
    private val symbol: String
) {

    EUROS("EUR", "€"),
    DOLLARS("USD", "$"),
    POUND_STERLING("GBP", "£");

    fun getCode(): String = code

    fun getSymbol(): String = symbol

    companion object CurrencyLookup {
        fun fromCode(code: String?) = values().firstOrNull { it.getCode() == code } ?: EUROS

        fun symbolFor(code: String) = fromCode(code).getSymbol()
    }
}
