/*
 * Currency filter that carries only a display label string.
 */
package unnamed

data class IntradayCurrencyFilterLabel(val label: String) : CurrencyFilter
