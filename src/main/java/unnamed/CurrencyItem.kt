package unnamed

/**
 * A currency a Wise transfer can be made in: its label, ISO code, icon, and whether it is among
 * the popular currencies shown first.
 */
data class CurrencyItem(
    val label: String,
    val code: String,
    val imageRes: Int,
    val isPopular: Boolean
)
