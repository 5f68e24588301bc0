package unnamed

/**
 * An entry of the intraday account settings list: a section, an account, or one of the fixed
 * entries ([DefaultAccountItem], [NoOtherAccountsEntry]).
 */
sealed interface IntradaySettingsItem

/**
 * The "all accounts" entry that heads the recently selected accounts.
 */
object DefaultAccountItem : IntradaySettingsItem
