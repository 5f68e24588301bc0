package unnamed

/**
 * An account the intraday filter can select: its label, product type and number, with its balance.
 */
data class IntradayAccount(
    val title: String,
    val subtitle: String,
    val number: String,
    val amountValue: Double,
    val currency: String
) : IntradaySettingsItem {

    /** True when the account number holds the query, whatever the case. */
    fun matchesNumber(query: CharSequence) = number.contains(query, ignoreCase = true)

    /** True when the account label holds the query, whatever the case. */
    fun matchesName(query: CharSequence) = title.contains(query, ignoreCase = true)
}
