/*
 * Holds a currency's display label, code, image resource and popularity flag.
 */
package unnamed

data class CurrencyUI(
    val label: String,
    val code: String,
    val image: Int,
    val isPopular: Boolean
)
