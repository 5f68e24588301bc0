package unnamed

/**
 * The currency filter of the intraday screens: one currency, by its label, or none.
 */
sealed interface CurrencyFilter

object IntradayCurrencyNoFilter : CurrencyFilter
