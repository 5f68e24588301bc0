package unnamed

/**
 * A numbered legal mention shown under the benefits or insurances list.
 */
data class CardInsuranceMention(val text: String)
