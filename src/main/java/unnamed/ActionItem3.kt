package unnamed

/** The account and period options row of the coach screens. */
interface ActionItem3 {
    val selectedAccount: Message?
    val selectedPeriod: String
    val isAccountSelectionEnabled: Boolean
}
