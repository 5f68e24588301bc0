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
) : IntradaySettingsItem
