/*
 * Holds a list of currency entities together with a default currency string.
 */
package unnamed

data class CurrenciesEntity(
    val default: String,

    val currencies: List<CurrencyEntity>
)
