package unnamed

/**
 * The account selection of a custom tab: lists the accounts to pick from, tells whether a
 * selection can be saved, and closes.
 */
interface TransactionsView {
    fun showTransactions(items: List<AccountListItem5>)
    fun setLoading(loading: Boolean)
    fun close()
}
