package unnamed

/**
 * The header of the coach period screens (balance, subscriptions): the account and period chosen,
 * and whether another account may be chosen.
 */
interface PeriodSelectionHeader {
    val selectedAccount: Message
    val selectedPeriod: String
    val isAccountSelectionEnabled: Boolean
}
