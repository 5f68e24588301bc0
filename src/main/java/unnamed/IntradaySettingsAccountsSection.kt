package unnamed

/**
 * Being an IntradaySettingsItem itself, a section can sit in one list alongside accounts.
 */
public data class IntradaySettingsAccountsSection(
    val name: Message,
    val accounts: List<IntradaySettingsItem>
) : IntradaySettingsItem
