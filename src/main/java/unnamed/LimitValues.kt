package unnamed

/**
 * Equality compares both amount and currency code.
 */
data class LimitValues(val value: Double, val currencyCode: String)
